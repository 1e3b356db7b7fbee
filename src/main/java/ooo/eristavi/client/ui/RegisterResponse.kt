package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

/**
 * ok and channel have no default, so decoding fails when either is absent.
 */
@Serializable
data class RegisterResponse(val ok: Boolean, val channel: String, val leadId: String? = null, val reservedUntil: String? = null)
