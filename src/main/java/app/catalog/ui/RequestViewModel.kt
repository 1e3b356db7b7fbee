/*
 * Starts the two ways the request sheet sends a flat request; both report through state holders
 * the sheet passes in.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The request sheet's submits, run in the sheet's coroutine scope. */
class RequestViewModel(private val scope: CoroutineScope) {

    /** Signed in: POST lk/requests (CreateRequestAction); the hold time goes to [lockedUntil]. */
    fun submitRequest(apartmentId: String, comment: MutableState<String>, isSubmitting: MutableState<Boolean>, error: MutableState<String?>, lockedUntil: MutableState<String>, isSent: MutableState<Boolean>) {
        // The whole signed-in submit, including any coroutine it starts in scope, is left to
        // DealLoadAction, which is built and invoked right away.
        DealLoadAction(scope, isSubmitting, error, apartmentId, comment, lockedUntil, isSent).invoke()
    }

    /** Guest: POST public/catalog/register with the flat (RegisterAction); the hold time goes to [lockedUntil]. */
    fun submitGuestRequest(apartmentId: String, phone: MutableState<String>, name: MutableState<String>, consent: MutableState<Boolean>, isSubmitting: MutableState<Boolean>, error: MutableState<String?>, isSent: MutableState<Boolean>, lockedUntil: MutableState<String>) {
        // Both flags change before the coroutine starts, so the sheet shows the busy state and
        // drops an old error at once, before any network work.
        isSubmitting.value = true
        error.value = null
        scope.launch { RegisterAction(apartmentId, name, phone, consent, isSent, error, isSubmitting, lockedUntil) }
    }
}
