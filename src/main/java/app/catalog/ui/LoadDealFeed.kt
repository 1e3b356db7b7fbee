/*
 * Fetches one deal's feed items into state.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.FeedItem
import ooo.eristavi.client.core.ItemsResponseFeed

internal suspend fun loadDealFeed(
    dealId: String,
    state: MutableState<List<FeedItem>?>
) {
    val docs = try {
        val params = mapOf("dealId" to dealId)
        val json = ApiClient.request("GET", "lk/feed", params, null, true)
        ApiClient.json.decodeFromString(ItemsResponseFeed.serializer(), json).items
    } catch (e: Exception) {
        // Any request or decode failure becomes an empty list, so no error is reported and state
        // still gets a non-null value.
        emptyList<FeedItem>()
    }
    state.value = docs
}
