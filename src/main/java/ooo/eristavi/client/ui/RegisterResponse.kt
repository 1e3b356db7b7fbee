package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when ok or channel is absent.
 */
@Serializable
data class RegisterResponse(val ok: Boolean, val channel: String, val leadId: String? = null, val reservedUntil: String? = null)
