/*
 * Serializable lead profile pairing its fields with attached documents; both default, so either
 * key may be missing.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class LeadProfile(
    val profile: LeadProfileFields = LeadProfileFields(),
    val documents: List<LeadDocument> = emptyList(),
)
