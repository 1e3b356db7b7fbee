/*
 * Serializable wrapper whose only field is the list of catalog projects.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class PublicCatalogResponse(
    val projects: List<CatalogProject>,
)
