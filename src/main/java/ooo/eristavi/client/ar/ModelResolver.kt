/*
 * Finds a local .glb model for a project config by trying several sources in order. First it uses
 * the cached download for this project, version and file name, then it downloads a fresh copy if
 * download is true. Next it copies the model bundled in the app assets into the cache, and last it
 * takes any cached .glb of the same project. It returns null only when every source fails.
 */
package ooo.eristavi.client.ar

import android.content.Context
import java.io.File

internal class ModelResolver(
    private val config: ARProjectConfig,
    private val context: Context,
    private val download: Boolean,
) {
    fun resolve(): File? {
        // With project "p", no version and app "house.usdz", the cache file is "p-0-house.glb".
        val modelKey = config.model.version ?: "0"
        val modelFileName = config.model.web ?: "${config.model.app.substringBeforeLast('.')}.glb"
        val cacheDir = ArRepository.cacheDir(context)
        val cacheFile = File(cacheDir, "${config.project}-$modelKey-$modelFileName")

        // An empty file counts as missing, so a zero-length write from an earlier attempt is not
        // reused.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            return cacheFile
        }

        if (download) {
            runCatching {
                val bytes = ArRepository.fetchBytes("https://ar.content.example/content/${config.project}/$modelFileName")
                if (bytes != null) {
                    // If the write throws, runCatching swallows the error and resolution moves on
                    // to the bundled asset.
                    cacheFile.writeBytes(bytes)
                    return cacheFile
                }
            }
        }

        // Copy the model shipped in the app assets into the cache if it is not there yet.
        val bundled = File(ArRepository.cacheDir(context), "bundled-${config.project}-$modelFileName")
        // A missing or empty bundled copy is copied again from the assets; if the asset cannot be
        // opened, the result is null.
        val bundledFile = if (!bundled.exists() || bundled.length() <= 0) {
            runCatching {
                context.assets.open("ar/$modelFileName").use { input ->
                    bundled.outputStream().use { output -> input.copyTo(output) }
                }
                bundled
            }.getOrNull()
        } else {
            bundled
        }
        if (bundledFile != null) return bundledFile

        // Last resort: any previously cached model of this project.
        return ArRepository.cacheDir(context).listFiles()?.firstOrNull { file ->
            file.name.startsWith("${config.project}-") && file.name.endsWith(".glb")
        }
    }
}
