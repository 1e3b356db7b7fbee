// Stand-in for Filament's gltfio (com.google.android.filament.gltfio), which no registry here serves: a loaded
// glTF asset that renders nothing. It keeps what SceneView's ModelLoader stand-in read out of the file: the
// scene's nodes (names, hierarchy, local transforms) and, for nodes with a mesh, their bounding box and the
// names of their primitives' materials.
package com.google.android.filament.gltfio

import com.google.android.filament.Box
import com.google.android.filament.Engine
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.max
import dev.romainguy.kotlin.math.min

/**
 * Built from a plain node list, unlike gltfio's, which AssetLoader creates around a native asset.
 */
class FilamentAsset internal constructor(
    val engine: Engine,
    /** The scene's nodes, parents before their children. */
    internal val nodes: List<Node>
) {
    /** One node of the asset. [parent] indexes [nodes], -1 for a root. [boundingBox] is null without a mesh. */
    internal class Node(
        val name: String?,
        val parent: Int,
        val transform: Mat4,
        val boundingBox: Box?,
        val materialNames: List<String>
    )

    /** Entities are numbered from 1 in [nodes] order. */
    val entities: IntArray get() = IntArray(nodes.size) { it + 1 }

    fun getName(entity: Int): String? = nodes.getOrNull(entity - 1)?.name

    /** The primary instance. */
    val instance: FilamentInstance = FilamentInstance(this)

    /** The bounding box of every mesh, in the asset's space. */
    val boundingBox: Box by lazy {
        var lo: Float3? = null
        var hi: Float3? = null
        nodes.forEachIndexed { i, node ->
            val box = node.boundingBox ?: return@forEachIndexed
            val m = assetTransform(i)
            val c = box.center
            val h = box.halfExtent
            for (corner in 0 until 8) {
                val p = m * Float4(
                    c[0] + if (corner and 1 == 0) -h[0] else h[0],
                    c[1] + if (corner and 2 == 0) -h[1] else h[1],
                    c[2] + if (corner and 4 == 0) -h[2] else h[2],
                    1.0f
                )
                lo = lo?.let { min(it, p.xyz) } ?: p.xyz
                hi = hi?.let { max(it, p.xyz) } ?: p.xyz
            }
        }
        val l = lo ?: Float3()
        val u = hi ?: Float3()
        val center = (l + u) * 0.5f
        val half = (u - l) * 0.5f
        Box(center.x, center.y, center.z, half.x, half.y, half.z)
    }

    /** The transform of node [index] in the asset's space (its ancestors' transforms applied). */
    internal fun assetTransform(index: Int): Mat4 {
        val node = nodes[index]
        return if (node.parent < 0) node.transform else assetTransform(node.parent) * node.transform
    }
}
