/*
 * Models one apartment request with its manager, apartments and booking, for
 * kotlinx.serialization.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/**
 * Only id and status are required; the rest default to null or empty.
 */
@Serializable
data class ApartmentRequestItem(
    val id: String,
    val status: String,
    val stageLabel: String? = null,
    val rejectReasonLabel: String? = null,
    val createdAt: String? = null,
    val reservedUntil: String? = null,
    val manager: RequestManager? = null,
    val apartments: List<RequestApartment> = emptyList(),
    val apartment: RequestApartment? = null,
    val booking: BookingInfo? = null,
    val bookingPriceRub: Int? = null,
)
