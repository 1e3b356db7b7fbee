/*
 * Serializable wrapper for an object whose one required "items" field lists Payment entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ItemsResponsePayments(val items: List<Payment>)
