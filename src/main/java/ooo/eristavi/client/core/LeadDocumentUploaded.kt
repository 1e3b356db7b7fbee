/*
 * Serializable upload result carrying the new document id, with ocrStatus defaulting to empty when
 * absent.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class LeadDocumentUploaded(
    val id: String,
    val ocrStatus: String = "",
)
