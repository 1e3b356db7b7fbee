/*
 * Booking state where only status is required; timestamps are kept as plain strings.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class BookingInfo(
    val apartmentId: String? = null,
    val requestedAt: String? = null,
    val paidAt: String? = null,
    val status: String,
)
