/*
 * Serializable milestone: id, title and planned are required, a missing done decodes as null and
 * isKey as false.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class Milestone(
    val id: String,
    val title: String,
    val planned: String,
    val done: String? = null,
    val isKey: Boolean = false,
)
