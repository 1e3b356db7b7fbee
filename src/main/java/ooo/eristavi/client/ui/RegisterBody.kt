/*
 * Holds registration data for kotlinx.serialization; no field has a default, so decoding needs all
 * four.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

@Serializable
data class RegisterBody(val identifier: String, val name: String, val apartmentId: String, val consent: Boolean)
