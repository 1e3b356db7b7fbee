/*
 * Immutable serializable record of one deal: identifiers, apartment and status text, price, area,
 * payment totals and optional contract details.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/**
 * Decoding requires every field that lacks a default; omitted others become null, zero or an empty
 * list.
 */
@Serializable
data class DealSummary(
    val id: String,
    val complexName: String,
    val apartmentNo: String,
    val address: String? = null,
    val status: String,
    val statusCode: String,
    val dduNumber: String? = null,
    val dduDate: String? = null,
    val price: Double,
    val areaTotal: Double,
    val areaLiving: Double = 0.0,
    val floor: Int? = null,
    val completionDate: String? = null,
    val registrationStatus: String? = null,
    val paidTotal: Double,
    val escrowBalance: Double,
    val remaining: Double,
    val coBuyers: List<String> = emptyList(),
    val managerName: String? = null,
)
