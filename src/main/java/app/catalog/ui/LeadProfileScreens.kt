package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.LeadDocument
import ooo.eristavi.client.core.LeadProfile

/** Documents for the deal: the lead's INN and uploaded documents. */
object LeadProfileScreens {

    /** GET lk/lead-profile into the holders; a failure only sets errorState. */
    @JvmStatic
    suspend fun loadLeadProfile(
        profileHolder: MutableState<LeadProfile?>,
        innState: MutableState<String>,
        docsHolder: MutableState<List<LeadDocument>?>,
        errorState: MutableState<String?>
    ) {
        try {
            val text = ApiClient.request("GET", "lk/lead-profile", emptyMap(), null, true)
            val profile = ApiClient.json.decodeFromString(LeadProfile.serializer(), text)
            profileHolder.value = profile
            innState.value = profile.profile.inn ?: ""
            docsHolder.value = profile.documents
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }
}
