package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/**
 * A photo report. `photos` is the photo count; `photoIds` lists the photos
 * themselves.
 */
@Serializable
data class PhotoReport(
    val id: String,
    val month: String,
    val title: String,
    val photos: Int,
    val photoIds: List<String> = emptyList(),
    val publishedAt: String? = null,
)
