/*
 * Top-level serializable showcase payload holding a ShowcaseCompany, its project list and an
 * optional review video.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseResponse(
    val company: ShowcaseCompany,
    val projects: List<ShowcaseProjectMeta>,
    val reviewVideo: ShowcaseReviewVideo? = null,
)
