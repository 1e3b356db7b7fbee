/*
 * Serializable apartment record with number, floor, rooms, area, price and project name; only id
 * has a default, so input may omit it.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class RequestApartment(
    val id:          String = "",
    val number:      String,
    val floor:       Int,
    val rooms:       Int,
    val area:        Double,
    val price:       Double,
    val projectName: String
)
