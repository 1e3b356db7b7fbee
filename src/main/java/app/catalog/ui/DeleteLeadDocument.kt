/*
 * Deletes one lead document on the server and, only if that request did not throw, reloads the
 * lead profile into the same holders; any failure's message goes to errorState instead.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.LeadDocument
import ooo.eristavi.client.core.LeadProfile

suspend fun deleteLeadDocument(
    doc: LeadDocument,
    profileHolder: MutableState<LeadProfile?>,
    innState: MutableState<String>,
    docsHolder: MutableState<List<LeadDocument>?>,
    errorState: MutableState<String?>
) {
    try {
        val path = "lk/lead-profile/documents/${doc.id}"
        ApiClient.request("DELETE", path, emptyMap<String, String>(), null, true)
        LeadProfileScreens.loadLeadProfile(profileHolder, innState, docsHolder, errorState)
    } catch (e: Exception) {
        errorState.value = e.message
    }
}
