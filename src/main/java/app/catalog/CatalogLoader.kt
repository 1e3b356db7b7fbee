/*
 * Loads the public catalog, then the showcase, and writes the results into the view model's flows.
 */
package app.catalog

import kotlinx.serialization.builtins.nullable
import ooo.eristavi.client.core.PublicCatalogResponse
import ooo.eristavi.client.core.ShowcaseResponse

class CatalogLoader(private val viewModel: CatalogViewModel) {

    suspend fun load() {
        try {
            val catalogResponse = ApiClient.request("GET", "public/catalog")
            val response = ApiClient.json.decodeFromString(PublicCatalogResponse.serializer(), catalogResponse)
            viewModel.catalogState.value = response.projects
            viewModel.errorState.value = null
            viewModel.lastRefreshMillis = System.currentTimeMillis()
        } catch (e: Exception) {
            viewModel.errorState.value = e.message ?: "Не удалось загрузить каталог"
        }
        try {
            val showcaseResponse = ApiClient.request("GET", "public/showcase")
            viewModel.showcaseStateFlow.value = ApiClient.json.decodeFromString(ShowcaseResponse.serializer().nullable, showcaseResponse)
        } catch (_: Exception) {}
        // Cleared whether or not either request failed.
        viewModel.loadingState.value = false
    }
}
