/*
 * Nests two serializable classes: one pairs a channel with a device token, the other holds only
 * the token.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

class PushManager {
    @Serializable data class SubscribeBody(val channel: String, val deviceToken: String)
    @Serializable data class UnsubscribeBody(val deviceToken: String)
}
