/*
 * Runs finished bodies in a loop rather than through nested resume calls, so a chain of
 * completions does not deepen the stack.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of the app's own continuations and suspend lambdas: resumeWith runs invokeSuspend until
 * the body suspends; a finished body resumes its completion, looping through completions of this
 * kind.
 */
abstract class BaseContinuationImpl(
    val completion: Continuation<Any?>?
) : Continuation<Any?>, Serializable {

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            // A null completion fails with IllegalStateException before the body runs.
            val completion = checkNotNull(current.completion) { "Trying to resume continuation without completion" }
            val outcome: Result<Any?> = try {
                val outcome = current.invokeSuspend(param)
                // A suspended body returns here without release; whoever resumes it later enters
                // this loop again.
                if (outcome === COROUTINE_SUSPENDED) return
                Result.success(outcome)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            // Runs only once the body has finished, with a value or an exception, before the
            // outcome moves up.
            current.releaseIntercepted()
            // Example: A completes into B, which is of this kind, and B completes into C, which is
            // not. A's value feeds B.invokeSuspend on the next turn, and B's result goes to
            // C.resumeWith, which ends the loop.
            if (completion is BaseContinuationImpl) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    // Java subclasses override invokeSuspend(Object), as the compiler lowers suspend lambdas.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("invokeSuspend")
    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {
    }

    /**
     * Suspend lambdas override these two to build a fresh instance bound to completion; the
     * defaults only fail.
     */
    open fun create(completion: Continuation<*>): Continuation<Unit> {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
