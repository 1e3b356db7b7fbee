/*
 * Serializable record of one document attached to a lead, identified by id, kind and name.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class LeadDocument(
    val id: String,
    val kind: String,
    val name: String,
    val ocrStatus: String = "",
    val byClient: Boolean = false,
)
