package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/** A deal in the lk/deals list. */
@Serializable
data class DealListItem(
    val itemId: String,
    val complexName: String? = null,
    val apartmentNo: String? = null,
    val status: String? = null,
)
