package back

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Effect body keyed on enabled: passes enabled on to the back callback. */
class EnabledSync(
    private val state: BackHandlerState,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        state.isEnabled = enabled
        return Unit
    }
}
