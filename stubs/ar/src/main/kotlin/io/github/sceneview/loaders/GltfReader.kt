// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the part of its model loading
// that the AR code depends on, done for real. Reads a glTF 2.0 model (binary .glb or .gltf JSON): the default
// scene's nodes with their names (the node's own, else its mesh's), hierarchy and local transforms (matrix,
// or translation/rotation/scale), and for nodes with a mesh the bounding box of their primitives' POSITION
// accessors (min/max) and their materials' names. Geometry, textures and animations are not read.
package io.github.sceneview.loaders

import com.google.android.filament.Box
import com.google.android.filament.Engine
import com.google.android.filament.gltfio.FilamentAsset
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.max
import dev.romainguy.kotlin.math.min
import dev.romainguy.kotlin.math.rotation
import dev.romainguy.kotlin.math.scale
import dev.romainguy.kotlin.math.translation
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object GltfReader {
    private const val GLB_MAGIC = 0x46546C67 // "glTF"
    private const val CHUNK_JSON = 0x4E4F534A // "JSON"

    fun read(engine: Engine, bytes: ByteArray): FilamentAsset {
        val gltf = Json.parseToJsonElement(jsonText(bytes)).jsonObject
        val version = gltf["asset"]?.jsonObject?.get("version")?.jsonPrimitive?.content
        require(version == null || version.startsWith("2.")) { "glTF version $version is not 2.x" }

        val nodes = gltf.array("nodes")
        val meshes = gltf.array("meshes")
        val accessors = gltf.array("accessors")
        val materials = gltf.array("materials")

        val sceneIndex = gltf["scene"]?.jsonPrimitive?.int ?: 0
        val roots = gltf.array("scenes").getOrNull(sceneIndex)?.jsonObject?.ints("nodes")
            ?: run {
                // No scene: every node that is nobody's child is a root.
                val children = nodes.flatMap { it.jsonObject.ints("children") }.toSet()
                nodes.indices.filter { it !in children }
            }

        val out = ArrayList<FilamentAsset.Node>()
        val visited = HashSet<Int>()
        fun visit(index: Int, parent: Int) {
            require(visited.add(index)) { "glTF node $index is reached twice" }
            val node = nodes[index].jsonObject
            val mesh = node["mesh"]?.jsonPrimitive?.int?.let { meshes[it].jsonObject }
            val name = node.string("name") ?: mesh?.string("name")
            var box: Box? = null
            val materialNames = ArrayList<String>()
            if (mesh != null) {
                var lo: Float3? = null
                var hi: Float3? = null
                for (primitive in mesh.array("primitives").map { it.jsonObject }) {
                    val position = primitive["attributes"]?.jsonObject?.get("POSITION")?.jsonPrimitive?.int
                    val accessor = position?.let { accessors[it].jsonObject }
                    val mins = accessor?.floats("min")?.takeIf { it.size >= 3 }
                    val maxs = accessor?.floats("max")?.takeIf { it.size >= 3 }
                    if (mins != null && maxs != null) {
                        val a = Float3(mins[0], mins[1], mins[2])
                        val b = Float3(maxs[0], maxs[1], maxs[2])
                        lo = lo?.let { min(it, a) } ?: a
                        hi = hi?.let { max(it, b) } ?: b
                    }
                    val material = primitive["material"]?.jsonPrimitive?.int
                    materialNames += material?.let { materials.getOrNull(it)?.jsonObject?.string("name") ?: "material_$it" }
                        ?: "default"
                }
                val l = lo ?: Float3()
                val u = hi ?: Float3()
                val c = (l + u) * 0.5f
                val h = (u - l) * 0.5f
                box = Box(c.x, c.y, c.z, h.x, h.y, h.z)
            }
            out += FilamentAsset.Node(name, parent, localTransform(node), box, materialNames)
            val self = out.size - 1
            node.ints("children").forEach { visit(it, self) }
        }
        roots.forEach { visit(it, -1) }
        return FilamentAsset(engine, out)
    }

    /** The JSON of a .glb (its first chunk) or of a .gltf file. */
    private fun jsonText(bytes: ByteArray): String {
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        if (bytes.size >= 12 && buffer.getInt(0) == GLB_MAGIC) {
            val version = buffer.getInt(4)
            require(version == 2) { "GLB version $version is not 2" }
            val length = minOf(buffer.getInt(8), bytes.size)
            require(length >= 20) { "GLB has no chunk" }
            val chunkLength = buffer.getInt(12)
            require(buffer.getInt(16) == CHUNK_JSON) { "GLB's first chunk is not JSON" }
            require(chunkLength in 0..(length - 20)) { "GLB's JSON chunk overruns the file" }
            return String(bytes, 20, chunkLength, Charsets.UTF_8)
        }
        return String(bytes, Charsets.UTF_8).trimStart('\uFEFF')
    }

    private fun localTransform(node: JsonObject): Mat4 {
        node.floats("matrix")?.takeIf { it.size == 16 }?.let { m ->
            return Mat4(
                Float4(m[0], m[1], m[2], m[3]), Float4(m[4], m[5], m[6], m[7]),
                Float4(m[8], m[9], m[10], m[11]), Float4(m[12], m[13], m[14], m[15])
            )
        }
        val t = node.floats("translation")?.let { Float3(it[0], it[1], it[2]) } ?: Float3()
        val r = node.floats("rotation")?.let { Quaternion(it[0], it[1], it[2], it[3]) } ?: Quaternion()
        val s = node.floats("scale")?.let { Float3(it[0], it[1], it[2]) } ?: Float3(1.0f)
        return translation(t) * rotation(r) * scale(s)
    }

    private fun JsonObject.array(key: String): List<kotlinx.serialization.json.JsonElement> =
        (this[key] as? JsonArray) ?: emptyList()

    private fun JsonObject.ints(key: String) = array(key).map { it.jsonPrimitive.int }

    private fun JsonObject.floats(key: String) = (this[key] as? JsonArray)?.map { it.jsonPrimitive.float }

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
