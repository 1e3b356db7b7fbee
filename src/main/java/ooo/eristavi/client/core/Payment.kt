/*
 * Serializable payment record; paidDate falls back to null when the input omits it.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val id: String,
    val dueDate: String,
    val amount: Double,
    val paidDate: String? = null,
    val status: String,
)
