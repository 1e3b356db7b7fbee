/*
 * Sends a lead registration built from the form states. On success leadId gets the returned id, on
 * failure error gets the exception message.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import ooo.eristavi.client.ui.RegisterLeadBody
import ooo.eristavi.client.ui.RegisterResponse

// Отправка заявки: POST public/catalog/register, id лида — в leadId, сообщение ошибки — в error;
// в конце загрузка снимается.
internal class RegisterLeadAction(
    private val phoneState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val consentState: MutableState<Boolean>,
    private val leadId: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Phone is trimmed before sending; name goes as typed.
            val body = RegisterLeadBody(phoneState.value.trim(), nameState.value, consentState.value)
            val json = ApiClient.json
            val response = json.decodeFromString(
                RegisterResponse.serializer(),
                ApiClient.request("POST", "public/catalog/register", emptyMap(), json.encodeToString(RegisterLeadBody.serializer(), body), false),
            )
            leadId.value = response.leadId
        } catch (e: Exception) {
            // Request and decoding failures both land here; an exception without a message sets
            // error to null.
            error.value = e.message
        }
        // Runs after both the success and the catch path, so loading is reset either way.
        loading.value = false
    }
}
