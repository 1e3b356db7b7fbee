/*
 * Saves the INN entered in innState to the lead profile, then reloads the profile. The
 * UpdateLeadProfile class wraps the same call as a coroutine block.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import ooo.eristavi.client.core.LeadDocument
import ooo.eristavi.client.core.LeadProfile
import ooo.eristavi.client.ui.InnBody

suspend fun updateLeadProfile(
    innState: MutableState<String>,
    savedState: MutableState<Boolean>,
    profileHolder: MutableState<LeadProfile?>,
    docsHolder: MutableState<List<LeadDocument>?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val inn = innState.value
        // the server expects the INN as digits only
        val innDigits = inn.filter { it.isDigit() }
        // Input such as "77 07-083893" goes into the body as "7707083893".
        val body = ApiClient.json.encodeToString(InnBody.serializer(), InnBody(innDigits))
        val responseText = ApiClient.request("PATCH", "lk/lead-profile", emptyMap<String, String>(), body, true)
        // The parsed response is discarded, but a body that fails to parse still throws, which
        // skips savedState and the reload and sets errorState.
        ApiClient.json.decodeFromString(LeadProfile.serializer(), responseText)
        savedState.value = true
        LeadProfileScreens.loadLeadProfile(profileHolder, innState, docsHolder, errorState)
    } catch (e: Exception) {
        errorState.value = e.message
    }
    // loadingState is cleared after success and failure alike.
    loadingState.value = false
}

/** The form DealLoadAction launches: updateLeadProfile as a coroutine block. */
class UpdateLeadProfile(
    private val innState: MutableState<String>,
    private val savedState: MutableState<Boolean>,
    private val profileHolder: MutableState<LeadProfile?>,
    private val docsHolder: MutableState<List<LeadDocument>?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; only the stored states are passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        updateLeadProfile(innState, savedState, profileHolder, docsHolder, errorState, loadingState)
}
