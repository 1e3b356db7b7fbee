/*
 * Fetches the deal list with an authenticated GET to lk/deals and stores its items. It selects the
 * first deal only when nothing is selected yet, so an existing choice survives reloads. On any
 * exception, error gets the message and the list is reset to empty.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import ooo.eristavi.client.core.DealListItem
import ooo.eristavi.client.core.ItemsResponseDeals

class DealsLoader(
    private val deals: MutableState<List<DealListItem>>,
    private val selectedDealId: MutableState<String?>,
    private val error: MutableState<String?>,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val json = ApiClient.json
            val body = ApiClient.request(
                method = "GET",
                path = "lk/deals",
                params = emptyMap(),
                body = null,
                auth = true,
            )
            val response = json.decodeFromString(ItemsResponseDeals.serializer(), body)
            deals.value = response.items
            if (selectedDealId.value == null) {
                // An empty items list leaves the selection null.
                selectedDealId.value = response.items.firstOrNull()?.itemId
            }
        } catch (e: Exception) {
            error.value = e.message
            deals.value = emptyList()
        }
    }
}
