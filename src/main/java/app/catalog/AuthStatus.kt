package app.catalog

enum class AuthStatus { Guest, Active, MustChangePassword, PinSetup }
