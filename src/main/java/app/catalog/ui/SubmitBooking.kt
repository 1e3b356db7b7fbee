/*
 * Books a flat from a request and reports the outcome through state holders.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import ooo.eristavi.client.core.BookingResponse
import ooo.eristavi.client.core.RequestApartment
import ooo.eristavi.client.ui.BookingBody

// Бронирование по заявке: POST lk/requests/{requestId}/booking с BookingBody, ответ — в result,
// сообщение ошибки — в error; в конце загрузка снимается.
internal class SubmitBooking(
    private val requestId: String,
    private val apartment: RequestApartment,
    private val result: MutableState<BookingResponse?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // result changes only when both the request and the decoding succeed. error is set on
        // failure but never cleared on success, so an earlier message stays until something else
        // clears it.
        try {
            val json = ApiClient.json
            result.value = json.decodeFromString(
                BookingResponse.serializer(),
                ApiClient.request("POST", "lk/requests/$requestId/booking", emptyMap(), json.encodeToString(BookingBody.serializer(), BookingBody(apartment.id)), true),
            )
        } catch (e: Exception) {
            error.value = e.message
        }
        // loading is reset after either outcome, because every exception is caught above.
        loading.value = false
    }
}
