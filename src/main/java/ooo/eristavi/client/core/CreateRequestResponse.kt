/*
 * Serializable reply with a required ok flag and an optional reservedUntil string, null by
 * default.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class CreateRequestResponse(
    val ok: Boolean,
    val reservedUntil: String? = null,
)
