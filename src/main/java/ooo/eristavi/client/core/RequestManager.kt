/*
 * Serializable manager with a required name and an optional phone that becomes null when absent.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class RequestManager(
    val name:  String,
    val phone: String? = null
)
