/*
 * Builds one CatalogViewModel with three projects in its showcase and sorts plain CatalogProject
 * lists with two comparators, checking only the resulting ids. No activity or server is involved.
 */
package app.catalog.ui

import app.catalog.CatalogViewModel
import ooo.eristavi.client.core.CatalogProject
import ooo.eristavi.client.core.ShowcaseCompany
import ooo.eristavi.client.core.ShowcaseProjectMeta
import ooo.eristavi.client.core.ShowcaseResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** Project order: by the showcase's sortOrder, a project the app knows nothing of last; on home the chosen region first. */
class ProjectOrderTest {
    /**
     * The showcase is set before any comparator is built. Project x has no entry in it.
     */
    private val viewModel = CatalogViewModel().apply {
        showcaseStateFlow.value = ShowcaseResponse(
            ShowcaseCompany(),
            listOf(
                ShowcaseProjectMeta("a", "Альфа", "Челябинск", "chelyabinsk", sortOrder = 7),
                ShowcaseProjectMeta("b", "Бета", "Челябинск", "chelyabinsk", sortOrder = 2),
                ShowcaseProjectMeta("c", "Вега", "Коркино", "oblast", sortOrder = 5),
            ),
        )
    }
    private val alpha = CatalogProject("a", "Альфа", emptyList())
    private val beta = CatalogProject("b", "Бета", emptyList())
    private val vega = CatalogProject("c", "Вега", emptyList())
    private val unknown = CatalogProject("x", "Новый", emptyList())

    @Test
    fun catalogOrdersBySortOrderAndUnknownProjectsLast() {
        val sorted = listOf(unknown, alpha, vega, beta).sortedWith(ProjectOrderComparator(viewModel, 0) as Comparator<CatalogProject>)
        // Ascending sortOrder gives b (2), c (5), a (7), and x, which has no showcase entry, comes
        // after all of them.
        assertEquals(listOf("b", "c", "a", "x"), sorted.map { it.id })
    }

    @Test
    fun homePutsTheChosenRegionFirstThenSortOrder() {
        val sorted = listOf(alpha, beta, vega, unknown)
            .sortedWith(ProjectOrderComparator2(ProjectSortKey(viewModel, "chelyabinsk"), viewModel) as Comparator<CatalogProject>)
        // a and b share the chosen region and go first, b (2) before a (7). c follows from the
        // other region, and x is last.
        assertEquals(listOf("b", "a", "c", "x"), sorted.map { it.id })
    }
}
