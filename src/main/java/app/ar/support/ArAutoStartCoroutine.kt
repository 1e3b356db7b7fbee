/*
 * Initializes the view model with the context only while the boolean state is true; otherwise it
 * does nothing.
 */
package app.ar.support

import android.content.Context
import androidx.compose.runtime.MutableState
import ooo.eristavi.client.ar.ArProjectViewModel

suspend fun autoStart(
    viewModel: ArProjectViewModel,
    context: Context,
    enabledState: MutableState<Boolean>
) {
    if (enabledState.value) {
        viewModel.initialize(context)
    }
}
