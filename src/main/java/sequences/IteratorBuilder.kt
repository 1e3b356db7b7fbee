/*
 * A continuation with an empty context that clears nextStep when resumed. getOrThrow rethrows a
 * failed result before the clearing line runs, so after a failure nextStep keeps its old value.
 */
package sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The iterator of a sequence builder: its block's coroutine is the next step, and it completes the block. */
class IteratorBuilder : Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        nextStep = null
    }
}
