/*
 * Loads one deal by its id with an authenticated GET to lk/deal, passing dealId as a query
 * parameter. The body is decoded into the deal state. It uses a nullable serializer, so a JSON
 * null body sets deal to null instead of throwing. Any exception only stores its message in error.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.nullable
import ooo.eristavi.client.core.DealSummary

class DealDetailLoader(
    private val dealId: String,
    private val deal: MutableState<DealSummary?>,
    private val error: MutableState<String?>,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val body = ApiClient.request(
                method = "GET",
                path = "lk/deal",
                params = mapOf(
                    Pair("dealId", dealId)
                ),
                body = null,
                auth = true,
            )
            val json = ApiClient.json
            deal.value = json.decodeFromString(DealSummary.serializer().nullable, body)
        } catch (e: Exception) {
            error.value = e.message
        }
    }
}
