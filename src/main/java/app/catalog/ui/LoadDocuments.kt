/*
 * Fetches a deal's document list into a state holder.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.DealDocument
import ooo.eristavi.client.core.ItemsResponseDocuments

/** GET lk/documents?dealId= into docs; a failure sets error instead. */
internal suspend fun LoadDocuments(
    dealId: String,
    docs: MutableState<List<DealDocument>?>,
    error: MutableState<String?>
) {
    try {
        val body = ApiClient.request("GET", "lk/documents", mapOf("dealId" to dealId), null, true)
        // Only the items of the wrapper object are kept. On failure docs keeps its old value, and
        // error is not cleared on success.
        docs.value = ApiClient.json.decodeFromString(ItemsResponseDocuments.serializer(), body).items
    } catch (e: Exception) {
        error.value = e.message
    }
}
