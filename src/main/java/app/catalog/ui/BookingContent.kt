/*
 * Loads the user's requests once per leadId, picks the one with that id and shows its flat with
 * the agreement text and a booking button. The flat is the request's own apartment when set,
 * otherwise the first of its apartments whose id is apartmentId. The booking action is handed
 * result, and an effect keyed on result calls onBooked once it becomes non-null.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.catalog.ApiClient
import ooo.eristavi.client.core.ApartmentRequestItem
import ooo.eristavi.client.core.BookingResponse
import ooo.eristavi.client.core.ItemsResponseRequests

/**
 * Booking of the flat [apartmentId] held by the request [leadId]: the flat, the booking agreement
 * and "Забронировать" (ApartmentRequestAction → SubmitBooking); [onBooked] once it is booked.
 */
@Composable
fun BookingContent(leadId: String, apartmentId: String, onBooked: () -> Unit) {
    val request = remember { mutableStateOf<ApartmentRequestItem?>(null) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val result = remember { mutableStateOf<BookingResponse?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(leadId) {
        try {
            // Any exception from the authenticated GET or the decoding becomes the error text.
            // e.message may be null, in which case no error line shows.
            val items = ApiClient.json.decodeFromString(ItemsResponseRequests.serializer(), ApiClient.request("GET", "lk/requests", auth = true)).items
            // An unknown leadId leaves request null, so neither the flat nor the button appears,
            // and no error is shown.
            request.value = items.firstOrNull { it.id == leadId }
        } catch (e: Exception) {
            error.value = e.message
        }
    }
    // Fires for each new non-null result and does nothing while it is null.
    LaunchedEffect(result.value) { if (result.value != null) onBooked() }
    // item.apartment is used even if its id differs from apartmentId. Example: apartment null and
    // apartments [a1, a2] with apartmentId a2 picks a2.
    val apartment = request.value?.let { item -> item.apartment ?: item.apartments.firstOrNull { it.id == apartmentId } }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        if (apartment != null) {
            Text("${apartment.projectName} · Квартира № ${apartment.number}")
            // Always visible; agreementText receives the AnimatedVisibilityScope as its slot
            // scope.
            AnimatedVisibility(visible = true) { ButtonContent.agreementText(this) }
        }
        error.value?.let { Text(it, color = Color.Red) }
        if (apartment != null) {
            // Rebuilt when the resolved flat changes, so the action is built for the flat
            // currently shown.
            val book = remember(apartment) { ApartmentRequestAction(scope, loading, error, leadId, apartment, result) }
            Button(onClick = { book() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
                Text("Забронировать")
            }
        }
    }
}
