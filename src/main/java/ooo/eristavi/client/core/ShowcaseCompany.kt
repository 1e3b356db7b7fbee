/*
 * Serializable company contact and about details; every field is a nullable string defaulting to
 * null, so input may omit any of them.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseCompany(
    val about:     String? = null,
    val phone:     String? = null,
    val email:     String? = null,
    val address:   String? = null,
    val workHours: String? = null
)
