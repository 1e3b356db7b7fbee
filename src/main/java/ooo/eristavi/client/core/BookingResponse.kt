/*
 * Booking reply; ok defaults to true if absent, and the request timestamp stays optional.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class BookingResponse(
    val ok: Boolean = true,
    val bookingRequestedAt: String? = null,
)
