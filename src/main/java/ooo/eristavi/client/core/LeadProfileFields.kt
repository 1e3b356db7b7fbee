/*
 * Serializable holder of an optional inn and a string-to-string fieldSources map; both default
 * when absent.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class LeadProfileFields(val inn: String? = null, val fieldSources: Map<String, String> = emptyMap())
