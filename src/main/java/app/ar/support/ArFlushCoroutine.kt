/*
 * Asks the view model to load its project config again.
 */
package app.ar.support

import android.content.Context
import ooo.eristavi.client.ar.ArProjectViewModel

suspend fun reloadProjectConfig(viewModel: ArProjectViewModel, context: Context) {
    viewModel.loadProjectConfig(context)
}
