/*
 * Like RegisterBody but without apartmentId; decoding needs all three fields, since none has a
 * default.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

@Serializable
data class RegisterLeadBody(val identifier: String, val name: String, val consent: Boolean)
