/*
 * Holds the catalog, showcase, region, loading and error flows for the catalog screen. It exposes
 * read-only views, and CatalogLoader writes the mutable ones directly. refreshIfStale starts at
 * most one load at a time. buildProjectMeta merges a catalog project with the showcase entry that
 * has the same id, falling back to local project info.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ooo.eristavi.client.core.CatalogProject
import ooo.eristavi.client.core.ShowcaseResponse

class CatalogViewModel : ViewModel() {

    val catalogState = MutableStateFlow<List<CatalogProject>>(emptyList())
    val catalog: StateFlow<List<CatalogProject>> = catalogState.asStateFlow()

    val showcaseStateFlow = MutableStateFlow<ShowcaseResponse?>(null)
    val showcase: StateFlow<ShowcaseResponse?> = showcaseStateFlow.asStateFlow()

    val regionState = MutableStateFlow("chelyabinsk")
    val region: StateFlow<String> = regionState.asStateFlow()

    val loadingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)

    /**
     * Starts at 0, so the first refreshIfStale always loads.
     */
    var lastRefreshMillis: Long = 0L

    fun refreshIfStale() {
        // If the last load succeeded at t, a call at t+30s is skipped and one at t+61s loads;
        // setting loadingState before launching stops overlapping loads.
        if (System.currentTimeMillis() - lastRefreshMillis > 60_000 && !loadingState.value) {
            loadingState.value = true
            viewModelScope.launch { CatalogLoader(this@CatalogViewModel).load() }
        }
    }

    fun buildProjectMeta(project: CatalogProject): ProjectMeta? {
        val name = project.name
        val localInfo = LocalProjectInfo.byName[name]
        // Showcase data wins whenever an entry with the same id has arrived; otherwise only local
        // info is used.
        val remote = showcaseStateFlow.value?.projects?.firstOrNull { it.id == project.id }
        if (remote != null) {
            // The fixed cover for this one project overrides the remote cover, and a relative
            // remote cover is resolved against the host.
            val cover = (if (name == "ЖК Лайм") "https://company.example/lime2/img/hero.jpg" else null)
                ?: remote.coverUrl?.let { ApiClient.resolveUrl(it) }
            return ProjectMeta(
                city = remote.city,
                region = remote.region,
                tagline = remote.tagline,
                description = remote.description,
                coverUrl = cover,
                coverRes = localInfo?.coverRes,
                landingUrl = remote.landingUrl,
                sortOrder = remote.sortOrder
            )
        }
        // A project with neither showcase nor local data gets no metadata.
        if (localInfo == null) return null
        return ProjectMeta(
            city = localInfo.city,
            region = localInfo.region,
            tagline = localInfo.tagline,
            description = null,
            coverUrl = if (name == "ЖК Лайм") "https://company.example/lime2/img/hero.jpg" else null,
            coverRes = localInfo.coverRes,
            landingUrl = localInfo.landingUrl,
            sortOrder = localInfo.sortOrder
        )
    }
}
