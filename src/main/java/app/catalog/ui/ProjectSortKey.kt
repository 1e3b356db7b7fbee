/*
 * Compares catalogue projects so that a sort puts the projects of one region first.
 */
package app.catalog.ui

import app.catalog.CatalogViewModel
import ooo.eristavi.client.core.CatalogProject

/** Orders projects by region: those of [region] (the chosen one) before the others. */
class ProjectSortKey(private val viewModel: CatalogViewModel, private val region: String) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = rank(a as CatalogProject).compareTo(rank(b as CatalogProject))

    /**
     * Projects whose meta is null or names another region rank 1. Equal ranks compare as 0, so a
     * stable sort keeps their original order.
     */
    private fun rank(project: CatalogProject): Int = if (viewModel.buildProjectMeta(project)?.region == region) 0 else 1
}
