/*
 * Serializable wrapper for an object whose one required "items" field lists DealDocument entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ItemsResponseDocuments(val items: List<DealDocument>)
