/*
 * Loads the news for one deal, sending dealId as a query parameter, and puts the decoded items
 * into newsState.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.ItemsResponseNews
import ooo.eristavi.client.core.NewsItem

suspend fun NewsLoader(
    dealId: String,
    newsState: MutableState<List<NewsItem>?>
) {

    try {

        val query = mapOf(
            "dealId" to dealId
        )

        val response = ApiClient.request(
            "GET",
            "lk/news",
            query,
            null,
            true
        )

        val data = ApiClient.json.decodeFromString<
                ItemsResponseNews
                >(response)

        newsState.value = data.items

    } catch (_: Exception) {

        // Errors are not reported: newsState becomes an empty list, so a failure looks the same as
        // having no news.
        newsState.value = emptyList()

    }

}
