/*
 * Serializable wrapper for an object whose one required "items" field lists DealListItem entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ItemsResponseDeals(val items: List<DealListItem>)
