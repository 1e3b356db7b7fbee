package app.catalog.ui

import ooo.eristavi.client.core.CatalogApartment

/** The lazy-list key of a flat row: the flat's id (ids are unique across projects). */
fun projectKeySelector(item: Any?): Any = (item as CatalogApartment).id
