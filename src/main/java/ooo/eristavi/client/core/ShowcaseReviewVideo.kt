/*
 * Serializable description of a review video, where an omitted poster URL or duration decodes as
 * null.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseReviewVideo(
    val title: String,
    val subtitle: String,
    val url: String,
    val posterUrl: String? = null,
    val durationSec: Double? = null,
)
