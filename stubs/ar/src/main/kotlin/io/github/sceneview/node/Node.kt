// Stand-in for SceneView (io.github.sceneview), which no registry here serves: a scene node that renders
// nothing but keeps SceneView's node hierarchy and transforms, so the project's code can place and measure
// things. The local transform is position * rotation(quaternion) * scale; world transforms go through the
// parents.
package io.github.sceneview.node

import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.inverse
import dev.romainguy.kotlin.math.length
import dev.romainguy.kotlin.math.quaternion as quaternionOf
import dev.romainguy.kotlin.math.rotation as rotationMatrix
import dev.romainguy.kotlin.math.scale as scaleMatrix
import dev.romainguy.kotlin.math.translation
import io.github.sceneview.math.Position
import io.github.sceneview.math.Rotation
import io.github.sceneview.math.Scale
import io.github.sceneview.math.Transform
import io.github.sceneview.math.eulerAngles

open class Node(val engine: Engine) {

    open var name: String? = null

    /** Position relative to the parent. */
    open var position: Position = Position()

    /** Orientation relative to the parent. */
    open var quaternion: Quaternion = Quaternion()

    /** Orientation relative to the parent as Euler angles in degrees (Quaternion.fromEuler's default order). */
    open var rotation: Rotation
        get() = eulerAngles(quaternion)
        set(value) {
            quaternion = Quaternion.fromEuler(value)
        }

    /** Scale on each axis. */
    open var scale: Scale = Scale(1.0f)

    /** The local transform: position, then rotation, then scale. Setting it decomposes the matrix. */
    open var transform: Transform
        get() = translation(position) * rotationMatrix(quaternion) * scaleMatrix(scale)
        set(value) {
            val sx = length(value.x.xyz)
            val sy = length(value.y.xyz)
            val sz = length(value.z.xyz)
            position = value.w.xyz
            scale = Scale(sx, sy, sz)
            quaternion = quaternionOf(
                Transform(
                    Float4(value.x.xyz / sx, 0.0f),
                    Float4(value.y.xyz / sy, 0.0f),
                    Float4(value.z.xyz / sz, 0.0f)
                )
            )
        }

    open var worldTransform: Transform
        get() = parent?.let { it.worldTransform * transform } ?: transform
        set(value) {
            transform = parent?.let { inverse(it.worldTransform) * value } ?: value
        }

    open var worldPosition: Position
        get() = worldTransform.w.xyz
        set(value) {
            position = parent?.let { (inverse(it.worldTransform) * Float4(value, 1.0f)).xyz } ?: value
        }

    private val children = mutableListOf<Node>()

    val childNodes: List<Node> get() = children.toList()

    /** Setting the parent moves this node from the old parent's children to the new one's. */
    open var parent: Node? = null
        set(value) {
            if (field === value) return
            field?.children?.remove(this)
            field = value
            value?.children?.add(this)
        }

    fun addChildNode(node: Node) = apply { node.parent = this }

    fun removeChildNode(node: Node) = apply { if (node.parent === this) node.parent = null }

    /** Whether the user may move, turn and scale the node by gestures (the stand-in has no gestures). */
    open var isEditable = false
    open var isPositionEditable = false
    open var editableScaleRange: ClosedFloatingPointRange<Float> = 0.1f..10.0f
}
