/*
 * Posts a default consent body as an authenticated request and calls onConsented once the reply
 * decodes as a ConsentStatus.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import ooo.eristavi.client.core.ConsentStatus
import ooo.eristavi.client.ui.ConsentBody

internal suspend fun ConsentCoroutine(onConsented: () -> Unit, errorState: MutableState<String?>, loadingState: MutableState<Boolean>) {
    try {
        // The decoded value is discarded; decoding only ensures that a malformed reply lands in
        // the catch instead of triggering onConsented.
        ApiClient.json.decodeFromString<ConsentStatus>(
            ApiClient.request("POST", "lk/consents", body = ApiClient.json.encodeToString(ConsentBody()), auth = true),
        )
        onConsented()
    } catch (error: Exception) {
        errorState.value = error.message
    }
    loadingState.value = false
}
