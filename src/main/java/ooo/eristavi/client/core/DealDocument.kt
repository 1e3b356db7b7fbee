package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/** A document of a deal; its PDF is fetched by [documentFileId]. */
@Serializable
data class DealDocument(
    val documentId: String,
    val documentTitle: String,
    val documentFileId: String,
    val documentSizeKb: Int? = null,
    val documentDate: String,
)
