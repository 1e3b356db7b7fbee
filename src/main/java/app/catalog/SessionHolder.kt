package app.catalog

import kotlinx.coroutines.flow.MutableStateFlow

object SessionHolder {

    @JvmField
    val authStatus = MutableStateFlow(AuthStatus.Guest)

    /** Signs out: the stored tokens, e-mail and PIN go, and the app is a guest again. */
    @JvmStatic
    fun clear() {
        AppPrefs.prefs().edit().clear().apply()
        AuthPrefs.getPrefs().edit().remove("pinHash").remove("pinSalt").apply()
        authStatus.value = AuthStatus.Guest
    }
}
