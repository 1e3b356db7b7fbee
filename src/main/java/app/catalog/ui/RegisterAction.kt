package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.ui.RegisterBody

suspend fun RegisterAction(city: String, name: MutableState<String>, contact: MutableState<String>, consent: MutableState<Boolean>, submitted: MutableState<Boolean>, error: MutableState<String?>, isLoading: MutableState<Boolean>) {
    try {
        // The name is trimmed, while the contact is sent exactly as typed.
        ApiClient.request("POST", "public/catalog/register", emptyMap(), ApiClient.json.encodeToString(RegisterBody.serializer(), RegisterBody(contact.value, name.value.trim(), city, consent.value)), false)
        submitted.value = true
    } catch (caught: Exception) {
        // On failure, submitted stays false and only the message is kept.
        error.value = caught.message
    }
    isLoading.value = false
}
