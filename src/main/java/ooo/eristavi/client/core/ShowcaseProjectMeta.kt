/*
 * Serializable metadata for one showcase project, carried in the projects list of
 * ShowcaseResponse.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent when decoding, and a missing sortOrder becomes 99.
 */
@Serializable
data class ShowcaseProjectMeta(
    val id: String,
    val name: String,
    val city: String,
    val region: String,
    val tagline: String? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val landingUrl: String? = null,
    val sortOrder: Int = 99,
)
