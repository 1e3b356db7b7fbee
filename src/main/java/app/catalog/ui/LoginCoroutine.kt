/*
 * Logs in by posting the trimmed email and the password as JSON to auth/login, then decodes the
 * reply. On success it stores the access token, any refresh token and the email in preferences and
 * sets the session's auth status. Any exception instead puts its message, or a fallback text, into
 * errorMessage. isLoading is set to false on both paths.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import app.catalog.AuthStatus
import app.catalog.SessionHolder.authStatus
import app.catalog.AuthPrefs
import app.catalog.AppPrefs.prefs
import ooo.eristavi.client.core.LoginResponse
import ooo.eristavi.client.ui.LoginBody

suspend fun loginCoroutine(
    email: MutableState<String>,
    password: MutableState<String>,
    errorMessage: MutableState<String?>,
    isLoading: MutableState<Boolean>,
) {
    try {
        val body = LoginBody(email.value.trim(), password.value)
        val json = ApiClient.json
        val text = ApiClient.request(
            "POST",
            "auth/login",
            emptyMap(),
            json.encodeToString(LoginBody.serializer(), body),
            false,
        )
        val response = json.decodeFromString(LoginResponse.serializer(), text)
        prefs().edit().putString("accessToken", response.accessToken).apply()
        // The refresh token is written only when present; otherwise any earlier stored value
        // stays.
        response.refreshToken?.let { prefs().edit().putString("refreshToken", it).apply() }
        prefs().edit().putString("userEmail", email.value.trim()).apply()
        // A required password change wins first; otherwise a missing pinHash leads to PIN setup,
        // else the session becomes active.
        authStatus.value = when {
            response.mustChangePassword -> AuthStatus.MustChangePassword
            AuthPrefs.getPrefs().getString("pinHash", null) == null -> AuthStatus.PinSetup
            else -> AuthStatus.Active
        }
    } catch (e: Exception) {
        errorMessage.value = e.message ?: "Не удалось войти"
    }
    // This sits outside the try, so the loading flag clears even after a failure.
    isLoading.value = false
}
