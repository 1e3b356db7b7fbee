/*
 * A singleton continuation on which reading context or resuming throws IllegalStateException. Only
 * toString answers, returning the message instead of throwing, so it can still be logged.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Stands where an intercepted continuation was released; it can no longer run. */
internal object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
