// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the 3D view, as a plain View
// that renders nothing. It owns the engine and loaders, holds the scene's nodes, and reports single taps to
// the gesture listener as the real view does (the node argument is null: the stand-in does no picking).
package io.github.sceneview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.filament.Engine
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.Node

open class SceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    sharedEngine: Engine? = null,
    sharedModelLoader: ModelLoader? = null,
    sharedMaterialLoader: MaterialLoader? = null
) : View(context, attrs) {

    val engine: Engine = sharedEngine ?: Engine.create()
    val modelLoader: ModelLoader = sharedModelLoader ?: ModelLoader(engine, context)
    val materialLoader: MaterialLoader = sharedMaterialLoader ?: MaterialLoader(engine, context)

    private val nodes = mutableListOf<Node>()

    /** The scene's top-level nodes. */
    var childNodes: List<Node>
        get() = nodes.toList()
        set(value) {
            nodes.clear()
            nodes += value.distinct()
        }

    fun addChildNode(node: Node) {
        if (node !in nodes) nodes += node
    }

    fun removeChildNode(node: Node) {
        nodes -= node
    }

    private var onSingleTapConfirmed: ((e: MotionEvent, node: Node?) -> Unit)? = null

    /**
     * Only the single-tap callback is taken here; SceneView's setOnGestureListener also takes
     * callbacks for other gestures such as double tap, scroll and long press.
     */
    fun setOnGestureListener(onSingleTapConfirmed: ((e: MotionEvent, node: Node?) -> Unit)? = null) {
        this.onSingleTapConfirmed = onSingleTapConfirmed
    }

    private val gestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTapConfirmed?.invoke(e, null)
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
