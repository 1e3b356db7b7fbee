/*
 * Continuation base that keeps its context and caches the interceptor-wrapped form of itself until
 * releaseIntercepted runs.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {

    /**
     * A null completion leaves the context null, so reading context then throws
     * IllegalStateException.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = checkNotNull(_context)
    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper made by the interceptor is released. The cache then holds
        // CompletedContinuation, so a later intercepted() call returns it instead of intercepting
        // again.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
