// Stand-in for SceneView (io.github.sceneview), which no registry here serves: a glTF model in the scene that
// renders nothing. Its child nodes mirror the model's glTF nodes (names, hierarchy, transforms); the ones with
// a mesh are RenderableNodes with their material instances and their bounding box in local space.
package io.github.sceneview.node

import com.google.android.filament.Box
import com.google.android.filament.MaterialInstance
import dev.romainguy.kotlin.math.translation
import io.github.sceneview.math.Position
import io.github.sceneview.math.Size
import io.github.sceneview.model.ModelInstance

/**
 * autoAnimate is dropped, so no animation ever plays, whereas SceneView's ModelNode starts the
 * model's animations when it is true.
 */
open class ModelNode(
    val modelInstance: ModelInstance,
    @Suppress("UNUSED_PARAMETER") autoAnimate: Boolean = true
) : Node(modelInstance.asset.engine) {

    /** A node of the model that has a mesh. */
    inner class RenderableNode internal constructor(
        /** Its bounding box in its own space. */
        val axisAlignedBoundingBox: Box,
        materialInstances: List<MaterialInstance>
    ) : Node(this@ModelNode.engine) {

        /** One material instance per primitive. */
        var materialInstances: List<MaterialInstance> = materialInstances
            private set

        /** The first primitive's material instance; setting it binds it to every primitive. */
        var materialInstance: MaterialInstance
            get() = materialInstances.first()
            set(value) {
                materialInstances = List(materialInstances.size.coerceAtLeast(1)) { value }
            }
    }

    private val assetNodes: List<Node>

    /** The model's nodes that have a mesh, in the file's scene order. */
    val renderableNodes: List<RenderableNode>

    init {
        val asset = modelInstance.asset
        val nodes = ArrayList<Node>(asset.nodes.size)
        asset.nodes.forEachIndexed { i, source ->
            val materials = modelInstance.nodeMaterials[i]
            val node = if (source.boundingBox != null && materials != null) {
                RenderableNode(source.boundingBox, materials.ifEmpty { listOf(MaterialInstance("default")) })
            } else {
                Node(engine)
            }
            node.name = source.name
            node.transform = source.transform
            node.parent = if (source.parent < 0) this else nodes[source.parent]
            nodes += node
        }
        assetNodes = nodes
        renderableNodes = nodes.filterIsInstance<RenderableNode>()
    }

    /** The model's bounding box in its own space (before centerOrigin). */
    val boundingBox: Box get() = modelInstance.asset.boundingBox

    /** The model's size along each axis, times the node's scale. */
    val extents: Size
        get() = boundingBox.halfExtent.let { Size(it[0], it[1], it[2]) } * 2.0f * scale

    /**
     * Moves the model inside this node so that [origin], a point of the model's bounding box in unit-cube
     * terms, sits at the node's origin: (0, 0, 0) the center, (0, -1, 0) the bottom center.
     */
    fun centerOrigin(origin: Position = Position(x = 0.0f, y = 0.0f, z = 0.0f)) {
        val box = boundingBox
        val center = Position(box.center[0], box.center[1], box.center[2])
        val half = Size(box.halfExtent[0], box.halfExtent[1], box.halfExtent[2])
        val offset = translation(-(center + half * origin))
        modelInstance.asset.nodes.forEachIndexed { i, source ->
            if (source.parent < 0) assetNodes[i].transform = offset * source.transform
        }
    }
}
