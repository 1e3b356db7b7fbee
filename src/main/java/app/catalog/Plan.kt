package app.catalog

/** A flat plan drawable by name, for a flat of [tier] rooms and about [area] m². */
data class Plan(val area: Double, val tier: Int, val name: String)
