// Stand-in for SceneView (io.github.sceneview), which no registry here serves: a node that follows an ARCore
// anchor and renders nothing. It takes the anchor's pose when made and on every frame ARSceneView is handed.
package io.github.sceneview.ar.node

import com.google.android.filament.Engine
import com.google.ar.core.Anchor
import com.google.ar.core.Pose
import com.google.ar.core.TrackingState
import io.github.sceneview.ar.arcore.transform
import io.github.sceneview.node.Node

open class AnchorNode(engine: Engine, val anchor: Anchor) : Node(engine) {

    private var isDetached = false

    init {
        updatePose()
    }

    /** Releases the anchor; the node stays where it last was. */
    fun detachAnchor() {
        if (isDetached) return
        isDetached = true
        anchor.detach()
    }

    internal fun updatePose() {
        if (isDetached) return
        val state: TrackingState? = anchor.trackingState
        val pose: Pose? = anchor.pose
        if (pose != null && (state == null || state == TrackingState.TRACKING)) worldTransform = pose.transform
    }
}
