package app.catalog.ui

import app.catalog.ApiClient
import app.catalog.SessionHolder

internal suspend fun DeleteAccountRequest(
    navigator: H1.C_2,
    errorMessage: Q.b0_2<String?>,
    inProgress: Q.b0_2<Boolean>
) {
    try {
        ApiClient.request("POST", "lk/account/delete-request", emptyMap(), null, true)
        // Cleared only after the request returns; a caught failure keeps the session.
        SessionHolder.clear()
        navigator.m()
    } catch (e: Exception) {
        errorMessage.value = e.message
    }
    // Reset after both success and a caught Exception.
    inProgress.value = false
}
