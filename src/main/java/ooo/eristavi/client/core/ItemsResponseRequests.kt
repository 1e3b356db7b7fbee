/*
 * Serializable wrapper whose items key decodes into a list of ApartmentRequestItem entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class ItemsResponseRequests(
    val items: List<ApartmentRequestItem>,
)
