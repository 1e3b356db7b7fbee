/*
 * Posts an account deletion request, then clears the session and pops the current screen; a
 * failure stores the exception message instead.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.catalog.ApiClient
import app.catalog.SessionHolder

internal suspend fun DeleteAccountRequest(
    navigator: NavHostController,
    errorMessage: MutableState<String?>,
    inProgress: MutableState<Boolean>
) {
    try {
        ApiClient.request("POST", "lk/account/delete-request", emptyMap(), "{}", true)
        SessionHolder.clear()
        navigator.popBackStack()
    } catch (e: Exception) {
        errorMessage.value = e.message
    }
    // Reset on success and failure alike.
    inProgress.value = false
}
