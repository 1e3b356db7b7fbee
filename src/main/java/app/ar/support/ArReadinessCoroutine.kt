/*
 * Starts the view model's polling only when its project config is non-null; otherwise it does
 * nothing.
 */
package app.ar.support

import android.content.Context
import ooo.eristavi.client.ar.ArProjectViewModel

suspend fun startPollingIfReady(viewModel: ArProjectViewModel, context: Context) {
    if (viewModel.projectConfig != null) {
        viewModel.startPolling(context)
    }
}
