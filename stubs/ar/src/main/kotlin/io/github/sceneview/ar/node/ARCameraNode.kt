// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the AR camera as a node that
// renders nothing. Its world transform is the camera's pose (the host sets it, as ARCore would each frame);
// with the projection and the viewport it turns screen points into world rays.
package io.github.sceneview.ar.node

import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.inverse
import io.github.sceneview.collision.Ray
import io.github.sceneview.collision.Vector3
import io.github.sceneview.math.Transform
import io.github.sceneview.node.Node
import kotlin.math.tan

open class ARCameraNode(engine: Engine) : Node(engine) {

    /** The viewport in pixels that screen points refer to; ARSceneView keeps it at its own size. */
    var viewportWidth = 0
    var viewportHeight = 0

    private var projection: Transform? = null

    /**
     * The projection (OpenGL clip space, looking down -Z), as ARCore's Camera.getProjectionMatrix gives it.
     * Until set: a perspective of 60° vertical field of view over the viewport, near 0.01 m, far 30 m.
     */
    var projectionTransform: Transform
        get() = projection ?: perspective(60.0, viewportWidth.toDouble() / viewportHeight, 0.01, 30.0)
        set(value) {
            projection = value
        }

    /** The world ray from the camera through the screen point ([xPx], [yPx] from the top left), from the near plane. */
    fun screenPointToRay(xPx: Float, yPx: Float): Ray {
        check(viewportWidth > 0 && viewportHeight > 0) { "The camera has no viewport yet" }
        val ndcX = 2.0f * xPx / viewportWidth - 1.0f
        val ndcY = 1.0f - 2.0f * yPx / viewportHeight
        val clipToWorld = inverse(projectionTransform * inverse(worldTransform))
        fun unproject(z: Float) = (clipToWorld * Float4(ndcX, ndcY, z, 1.0f)).let { it.xyz / it.w }
        val near = unproject(-1.0f)
        val far = unproject(1.0f)
        return Ray(Vector3(near.x, near.y, near.z), Vector3(far.x - near.x, far.y - near.y, far.z - near.z))
    }

    private fun perspective(fovYDegrees: Double, aspect: Double, near: Double, far: Double): Transform {
        val f = 1.0 / tan(Math.toRadians(fovYDegrees) / 2.0)
        return Transform(
            Float4(x = (f / aspect).toFloat()),
            Float4(y = f.toFloat()),
            Float4(z = ((far + near) / (near - far)).toFloat(), w = -1.0f),
            Float4(z = (2.0 * far * near / (near - far)).toFloat(), w = 0.0f)
        )
    }
}
