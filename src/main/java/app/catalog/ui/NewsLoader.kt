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

        val q = mapOf(
            "dealId" to dealId
        )

        val r = ApiClient.request(
            "GET",
            "lk/news",
            q,
            null,
            true
        )

        val data = ApiClient.json.decodeFromString<
                ItemsResponseNews
                >(r)

        newsState.value = data.items

    } catch (_: Exception) {

        newsState.value = emptyList()

    }

}
