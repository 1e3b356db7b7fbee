/*
 * Sends a request for one subject as a POST to lk/requests and writes the outcome into state
 * holders owned by the caller.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import ooo.eristavi.client.core.CreateRequestResponse
import ooo.eristavi.client.ui.AuthorizedRequestBody

class CreateRequestAction(private val subject: String, private val comment: MutableState<String>, private val reservedUntil: MutableState<String?>, private val submitted: MutableState<Boolean>, private val error: MutableState<String?>, private val isLoading: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    try {
        // A comment that is blank after trimming is sent as null; the decoded reservedUntil is
        // stored before submitted is set to true.
        val response = ApiClient.request("POST", "lk/requests", emptyMap(), ApiClient.json.encodeToString(AuthorizedRequestBody.serializer(), AuthorizedRequestBody(subject, comment.value.trim().ifEmpty { null })), true).let { ApiClient.json.decodeFromString(CreateRequestResponse.serializer(), it) }
        reservedUntil.value = response.reservedUntil
        submitted.value = true
    } catch (caught: Exception) {
        error.value = caught.message
    }
    // Reached after success or a caught failure, so loading ends either way; on success error is
    // left as it was.
    isLoading.value = false
}
}
