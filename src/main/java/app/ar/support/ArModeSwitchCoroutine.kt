/*
 * Loads markers for the other scene type: SITE switches to TABLETOP, and any other type switches
 * to SITE.
 */
package app.ar.support

import android.content.Context
import ooo.eristavi.client.ar.ArProjectViewModel

suspend fun switchMode(viewModel: ArProjectViewModel, context: Context) {
    val current = viewModel.sceneType
    val next = if (current == ArSceneType.SITE) ArSceneType.TABLETOP else ArSceneType.SITE
    viewModel.loadMarkers(context, next)
}
