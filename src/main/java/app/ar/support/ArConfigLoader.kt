/*
 * Resolves a project's AR config from three sources in turn and stops at the first one whose bytes
 * decode.
 */
package app.ar.support

import android.content.Context
import ooo.eristavi.client.ar.ARProjectConfig
import ooo.eristavi.client.ar.ArRepository
import java.io.File

/**
 * Загружает config из сети, затем из кэша, затем fallback на bundled asset.
 * Возвращает Pair(config, fromNetwork). Кэш хранится per-project (<slug>-config.json).
 */
suspend fun loadArConfig(appContext: Context, projectSlug: String): Pair<ARProjectConfig, Boolean>? {
    val cacheDir = ArRepository.cacheDir(appContext)
    val cachedConfig = File(cacheDir, "$projectSlug-config.json")

    val fresh = ArRepository.fetchBytes("https://app.example/content/$projectSlug/config.json")
    fresh?.let { bytes ->
        ArRepository.decodeConfig(bytes)?.let { cfg ->
            runCatching { cachedConfig.writeBytes(bytes) }
            return cfg to true
        }
    }

    // Network bytes that are missing or fail to decode fall through to this cached file.
    runCatching { cachedConfig.readBytes() }.getOrNull()?.let { bytes ->
        ArRepository.decodeConfig(bytes)?.let { return it to false }
    }
    val bundled = runCatching {
        // The bundled asset name uses an underscore, while the cache file name uses a hyphen.
        appContext.assets.open("ar/${projectSlug}_config.json").use { it.readBytes() }
    }.getOrNull()
    bundled?.let { bytes ->
        ArRepository.decodeConfig(bytes)?.let { return it to false }
    }

    return null
}
