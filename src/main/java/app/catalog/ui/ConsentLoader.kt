/*
 * Fetches the consent status and sets consentState to whether the decoded pdnConsentAt is
 * non-null.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.ConsentStatus

suspend fun ConsentLoader(
    consentState: MutableState<Boolean?>,
    errorState: MutableState<String?>
) {

    try {

        val response = ApiClient.request(
            "GET",
            "lk/consents",
            emptyMap(),
            null,
            true
        )

        val data = ApiClient.json.decodeFromString<
                ConsentStatus
                >(response)

        consentState.value =
            data.pdnConsentAt != null

    } catch (e: Exception) {

        errorState.value = e.message

        // Any failure in the request or in decoding records its message and still sets
        // consentState to true.
        consentState.value = true

    }

}
