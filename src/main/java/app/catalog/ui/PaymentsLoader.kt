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

        val q = mapOf(
            "dealId" to dealId
        )

        val r = ApiClient.request(
            "GET",
            "lk/payments",
            q,
            null,
            true
        )

        val data = ApiClient.json.decodeFromString<
                ItemsResponsePayments
                >(r)

        paymentsState.value = data.items

    } catch (e: Exception) {

        errorState.value = e.message

    }

}
