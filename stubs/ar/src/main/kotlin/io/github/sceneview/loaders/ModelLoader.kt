// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its model loader, renderer
// left out. loadModelInstance reads the glTF file for real (GltfReader) and gives an instance that renders
// nothing but carries the model's node names, hierarchy, transforms and bounds.
package io.github.sceneview.loaders

import android.content.Context
import android.net.Uri
import com.google.android.filament.Engine
import io.github.sceneview.model.ModelInstance
import java.io.File
import java.net.URL
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelLoader(val engine: Engine, context: Context) {
    private val context = context.applicationContext ?: context

    /**
     * Loads the .glb or .gltf at [fileLocation]: a file:// URI, an absolute file path, an http(s) URL or an
     * asset path. Returns null when it can't be read or isn't glTF 2.0.
     */
    suspend fun loadModelInstance(fileLocation: String): ModelInstance? = withContext(Dispatchers.IO) {
        try {
            // Only the model file itself is read here; SceneView's loader also fetches a .gltf's
            // external buffers and images, located with getFolderPath.
            GltfReader.read(engine, readBytes(fileLocation)).instance
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private fun readBytes(fileLocation: String): ByteArray {
        val uri = Uri.parse(fileLocation)
        return when (uri.scheme?.lowercase()) {
            "file" -> File(requireNotNull(uri.path) { "no path in $fileLocation" }).readBytes()
            "http", "https" -> URL(fileLocation).openStream().use { it.readBytes() }
            else -> if (fileLocation.startsWith("/")) File(fileLocation).readBytes()
                else context.assets.open(fileLocation).use { it.readBytes() }
        }
    }

    companion object {
        /** The location of a resource file next to the model file at [path] (the default resource resolver). */
        fun getFolderPath(path: String, fileName: String): String = "${path.substringBeforeLast('/')}/$fileName"
    }
}
