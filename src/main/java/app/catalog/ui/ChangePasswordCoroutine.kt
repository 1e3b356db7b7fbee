/*
 * Sends the old and new password values to the change-password endpoint as an authenticated JSON
 * POST, then records the outcome in the given Compose states.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import kotlinx.serialization.encodeToString
import ooo.eristavi.client.ui.ChangePasswordBody

internal suspend fun ChangePasswordCoroutine(
    oldPasswordState: MutableState<String>,
    newPasswordState: MutableState<String>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val body = ChangePasswordBody(oldPasswordState.value, newPasswordState.value)
        ApiClient.request("POST", "auth/change-password", body = ApiClient.json.encodeToString(body), auth = true)
        // Reached only when the request returned without throwing; the session status then drops
        // to Guest.
        SessionHolder.authStatus.value = AuthStatus.Guest
    } catch (error: Exception) {
        errorState.value = error.message
    }
    // Runs after success and after any caught exception, so the loading flag clears in both cases.
    loadingState.value = false
}
