/*
 * Supplies a per-index composable for a lazy list: each call looks up the apartment at that index
 * and renders an ApartmentRow whose click opens that apartment, either bare or inside padding
 * depending on kind.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.FavoritesViewModel
import app.catalog.ui2.ApartmentRow
import androidx.navigation.NavHostController
import app.ar.support.navigateToApartment
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

/** List item content: kind 0 shows [ApartmentRow] directly, any other kind wraps it in a padded [Box]. */
internal class ApartmentItemContent(
    private val apartments: List<CatalogApartment>,
    private val project: CatalogProject?,
    private val favorites: FavoritesViewModel,
    private val navigator: NavHostController,
    private val kind: Int,
) {
    /**
     * The index comes from the lazy list and is used directly on apartments, so it must lie within
     * that list's bounds.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val apartment = apartments[index]
        when (kind) {
            // Both branches pass the same navigation lambda; only the surrounding padding differs
            // between kind 0 and any other kind.
            0 -> ApartmentRow(project, apartment, favorites, {
                // A null project or null project id sends "n/a" as the project argument, while the
                // apartment id is always passed as its string form.
                navigator.navigateToApartment(project?.id?.toString() ?: "n/a", apartment.id.toString())
            })
            else -> Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                ApartmentRow(project, apartment, favorites, {
                    navigator.navigateToApartment(project?.id?.toString() ?: "n/a", apartment.id.toString())
                })
            }
        }
    }
}
