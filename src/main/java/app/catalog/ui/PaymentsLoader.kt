/*
 * Loads one deal's payments, sending dealId as a query parameter, and puts the decoded items into
 * paymentsState.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.ItemsResponsePayments
import ooo.eristavi.client.core.Payment

suspend fun PaymentsLoader(
    dealId: String,
    paymentsState: MutableState<List<Payment>?>,
    errorState: MutableState<String?>
) {

    try {

        val query = mapOf(
            "dealId" to dealId
        )

        val response = ApiClient.request(
            "GET",
            "lk/payments",
            query,
            null,
            true
        )

        val data = ApiClient.json.decodeFromString<
                ItemsResponsePayments
                >(response)

        paymentsState.value = data.items

    } catch (e: Exception) {

        // On failure only the message is recorded; paymentsState keeps its previous value, so a
        // list that was still null stays null.
        errorState.value = e.message

    }

}
