/*
 * Serializable holder for a single optional pdnConsentAt string, defaulting to null when absent.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class ConsentStatus(
    val pdnConsentAt: String? = null,
)
