// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the AR view, as a plain View
// that renders nothing and runs no ARCore session. The host plays the device: provideSession hands it the
// session with the config to fill (sessionConfiguration and every configureSession block fill it),
// provideFrame hands it each frame (anchor nodes follow their anchors, onTrackingFailureChanged and
// onSessionUpdated are called), and the host sets cameraNode's world transform as the device camera moves.
package io.github.sceneview.ar

import android.content.Context
import android.util.AttributeSet
import com.google.android.filament.Engine
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason
import io.github.sceneview.SceneView
import io.github.sceneview.ar.camera.ARCameraStream
import io.github.sceneview.ar.node.ARCameraNode
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.Node

open class ARSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    sharedEngine: Engine? = null,
    sharedModelLoader: ModelLoader? = null,
    sharedMaterialLoader: MaterialLoader? = null,
    sharedCameraNode: ARCameraNode? = null,
    sharedCameraStream: ARCameraStream? = null,
    private val sessionConfiguration: ((session: Session, Config) -> Unit)? = null,
    var onTrackingFailureChanged: ((trackingFailureReason: TrackingFailureReason?) -> Unit)? = null,
    var onSessionUpdated: ((session: Session, frame: Frame) -> Unit)? = null
) : SceneView(context, attrs, sharedEngine, sharedModelLoader, sharedMaterialLoader) {

    val cameraNode: ARCameraNode = sharedCameraNode ?: ARCameraNode(engine)

    var cameraStream: ARCameraStream? = sharedCameraStream ?: ARCameraStream(engine)

    var session: Session? = null
        private set

    private var config: Config? = null
    private val pendingConfigurations = mutableListOf<(Session, Config) -> Unit>()
    private var trackingFailureReason: TrackingFailureReason? = null

    /** Fills the session's config with [config]; before the session exists, once it does. */
    fun configureSession(config: (session: Session, Config) -> Unit) {
        val session = session
        val current = this.config
        // The block only fills this Config object and Session.configure is never called here, so
        // ARCore gets the changes only if the host applies the config; SceneView's
        // configureSession hands the filled config to the session itself.
        if (session != null && current != null) config(session, current) else pendingConfigurations += config
    }

    /** Host side: the device's ARCore session and its config, which sessionConfiguration and configureSession fill. */
    fun provideSession(session: Session, config: Config) {
        this.session = session
        this.config = config
        sessionConfiguration?.invoke(session, config)
        val pending = pendingConfigurations.toList()
        pendingConfigurations.clear()
        pending.forEach { it(session, config) }
    }

    /**
     * Host side: one camera frame of the session, with the camera's tracking failure reason (null while it
     * tracks). Anchor nodes in the scene take their anchors' poses, then the callbacks run.
     */
    fun provideFrame(frame: Frame, trackingFailureReason: TrackingFailureReason? = null) {
        val session = checkNotNull(session) { "provideSession comes before provideFrame" }
        if (trackingFailureReason != this.trackingFailureReason) {
            this.trackingFailureReason = trackingFailureReason
            onTrackingFailureChanged?.invoke(trackingFailureReason)
        }
        fun follow(nodes: List<Node>) {
            nodes.forEach { node ->
                if (node is AnchorNode) node.updatePose()
                follow(node.childNodes)
            }
        }
        follow(childNodes)
        onSessionUpdated?.invoke(session, frame)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cameraNode.viewportWidth = w
        cameraNode.viewportHeight = h
    }
}
