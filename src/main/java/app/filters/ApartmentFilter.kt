/*
 * A predicate over flats: kind 3 keeps flats whose price is positive, and every other kind keeps
 * only flats equal to one in the project's apartments.
 */
package app.filters

import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

/** Flat filters of a project's lists chosen by kind: 3 keeps the flats with a price (above 0, as minFreePrice counts them). */
class ApartmentFilter(private val kind: Int, private val project: CatalogProject) : (CatalogApartment) -> Boolean {
    override fun invoke(apartment: CatalogApartment): Boolean = when (kind) {
        3 -> apartment.price > 0
        else -> apartment in project.apartments
    }
}
