package back

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/** The predictive back handler's callback (activity-compose keeps its own private): a back press runs onBack in scope. */
class BackHandlerState(enabled: Boolean) : OnBackPressedCallback(enabled) {
    var scope: CoroutineScope? = null
    var onBack: Function2<Any?, Any?, Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        val block = onBack as (suspend (Any?) -> Unit)? ?: return
        scope?.launch { block(emptyFlow<Any>()) }
    }
}
