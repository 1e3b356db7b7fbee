/*
 * When called with the scene view, this sets depth occlusion on the camera stream. It rebuilds the
 * session's augmented image config only when the scene type or marker id set changes. On that
 * change it also clears all anchoring and averaging state, so tracking starts over.
 */
package app.ar.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import io.github.sceneview.ar.ARSceneView
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node
import ooo.eristavi.client.ar.ArProjectViewModel

internal class ArSceneContent(
    private val configKey: MutableState<String?>,
    private val modelNodeState: MutableState<ModelNode?>,
    private val anchorNodeState: MutableState<AnchorNode?>,
    private val averager: OrientationAverager,
    private val anchorNodes: SnapshotStateList<Node>,
    private val viewModel: ArProjectViewModel
) : (ARSceneView) -> Unit {

    override fun invoke(view: ARSceneView) {
        val cameraStream = view.cameraStream
        // Occlusion is enabled only in SITE scenes where the view model allows it; a null camera
        // stream skips this.
        cameraStream?.isDepthOcclusionEnabled =
            viewModel.occlusionEnabled.value && viewModel.sceneType == ArSceneType.SITE

        /* ---------- AugmentedImage database ---------- */
        // The config is keyed on the marker ids only, and the session is
        // reconfigured just when that set actually changes.
        val markerIds = viewModel.markerImages.value.joinToString(",") { it.first.id }
        // Markers "a" and "b" give key "a,b". Outside SITE the key is null, so leaving SITE
        // reconfigures once with an empty database.
        val key = if (viewModel.sceneType == ArSceneType.SITE) markerIds else null

        if (key != configKey.value) {
            configKey.value = key
            view.configureSession(AugmentedImageConfigurer(key, viewModel))

            // Detaching the model and anchor and resetting the averager makes the frame handler
            // collect 20 fresh poses and create a new anchor.
            modelNodeState.value?.parent = null
            anchorNodeState.value?.detachAnchor()
            anchorNodes.clear()
            anchorNodeState.value = null
            averager.samples.clear()
            averager.moveSamples.clear()
            averager.centerRotation = null
        }
    }
}
