/*
 * Fills a lazy list with the quiz results: one header item, then one card per result.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.catalog.FavoritesViewModel
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

/**
 * The quiz results (UiHelpers.resultsList): the summary with the count, the sort hint and "change answers"
 * (answersSummaryItem), then one card per (project, flat) pair (CatalogItemContent2).
 */
class ResultsListContent(
    private val results: List<*>,
    private val hint: String?,
    private val onRestart: Function0<Any?>,
    private val favorites: FavoritesViewModel,
    private val nav: NavHostController,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // The header is added first as its own item; its restart callback calls onRestart.
        scope.item(content = answersSummaryItem(hint, results) { onRestart() })
        val cards = CatalogItemContent2(results as List<Pair<CatalogProject, CatalogApartment>>, favorites, nav, kind - 1)
        // Card indices count only the results, not the header. For example, three results make
        // four list items: the header, then cards whose lambda receives 0, 1 and 2.
        scope.items(results.size, itemContent = cards as @Composable LazyItemScope.(Int) -> Unit)
    }
}
