/*
 * Posts a public catalog registration for the given city and reports the result through state
 * holders owned by the caller.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.ui.RegisterBody
import ooo.eristavi.client.ui.RegisterResponse

suspend fun RegisterAction(city: String, name: MutableState<String>, contact: MutableState<String>, consent: MutableState<Boolean>, submitted: MutableState<Boolean>, error: MutableState<String?>, isLoading: MutableState<Boolean>, lockedUntil: MutableState<String>) {
    try {
        val response = ApiClient.request("POST", "public/catalog/register", emptyMap(), ApiClient.json.encodeToString(RegisterBody.serializer(), RegisterBody(contact.value, name.value.trim(), city, consent.value)), false)
        // A missing reservedUntil becomes an empty string, so lockedUntil never holds null.
        lockedUntil.value = ApiClient.json.decodeFromString(RegisterResponse.serializer(), response).reservedUntil ?: ""
        submitted.value = true
    } catch (caught: Exception) {
        error.value = caught.message
    }
    // Cleared after either outcome; on failure submitted stays unchanged and error gets the
    // exception message.
    isLoading.value = false
}
