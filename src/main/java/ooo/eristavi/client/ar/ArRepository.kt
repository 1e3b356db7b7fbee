/*
 * Loads AR content for the client: it downloads raw bytes over one shared OkHttp client, decodes
 * project configs, keeps a cache folder, and builds apartment snapshots and merged project
 * configs. loadSnapshot looks up a named project in the public catalog and saves the result to a
 * JSON file in the cache. When the request, the parse or the lookup fails, it reads that file back
 * instead. loadProject starts from the base config returned by loadArConfig and lays server
 * overrides for markers, poses, north azimuth and the enabled flag on top of it. Both return a
 * pair whose Boolean records where the data came from.
 */
package ooo.eristavi.client.ar

import android.content.Context
import app.ar.support.SnapshotReadAction
import app.ar.support.loadArConfig
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import ooo.eristavi.client.core.PublicCatalogResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

object ArRepository {
    @JvmField
    internal val json = Json { ignoreUnknownKeys = true }
    /**
     * Connecting may take up to 5 seconds and reading up to 20 seconds before the call fails.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(app.catalog.Hosts)
        .build()

    @JvmStatic
    fun fetchBytes(url: String): ByteArray? = runCatching {
        val request = Request.Builder().url(url).build()
        httpClient.newCall(request).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
    }.getOrNull()

    /**
     * Returns null when the text is not valid JSON or lacks the fields the serializer requires.
     */
    fun decodeConfig(bytes: ByteArray): ARProjectConfig? = runCatching {
        val config = json.decodeFromString(
            ARProjectConfig.serializer(),
            String(bytes, Charsets.UTF_8),
        )
        config
    }.getOrNull()

    @JvmStatic
    fun cacheDir(context: Context): File = File(context.cacheDir, "ar").also { it.mkdirs() }

    suspend fun loadSnapshot(
        context: Context,
        cacheKey: String,
        projectName: String,
    ): Pair<ARContentStore.Snapshot, Boolean>? {
        // The file is keyed by cacheKey alone, for example "home" gives "home-statuses.json", so
        // projects sharing a key share one file.
        val cache = File(cacheDir(context), "$cacheKey-statuses.json")
        try {
            val json = ApiClient.request("GET", "public/catalog", emptyMap(), null, false)
            val project = ApiClient.json.decodeFromString(
                PublicCatalogResponse.serializer(),
                json,
            ).projects.firstOrNull { it.name == projectName }
            if (project != null) {
                val snapshot = ARContentStore.Snapshot(
                    savedAt = System.currentTimeMillis(),
                    projectId = project.id,
                    projectName = project.name,
                    apartments = project.apartments,
                )
                // save wraps its errors in a Result, so a failed write still returns the fresh
                // snapshot.
                withContext(Dispatchers.IO) { SnapshotWriter(cache, snapshot).save() }
                return snapshot to false
            }
        } catch (e: Exception) {
            // Network or parse failure: fall back to the cached snapshot.
        }
        // Reached only when no project matched or an exception was caught above.
        return withContext(Dispatchers.IO) { readSnapshot(cache) }
    }

    suspend fun loadProject(
        context: Context,
        projectId: String,
    ): Pair<ARProjectConfig, Boolean>? {
        // When there is no base config, null is returned and no overrides are requested.
        val loaded = withContext(Dispatchers.IO) { loadArConfig(context, projectId) } ?: return null
        val (baseConfig, fromNetwork) = loaded

        // On any fetch or decode failure the base config is returned unchanged, with its original
        // fromNetwork flag.
        val overrides = try {
            val json = ApiClient.request("GET", "public/ar/projects/$projectId", emptyMap(), null, false)
            ApiClient.json.decodeFromString(
                ARProjectOverrides.serializer(),
                json,
            )
        } catch (e: Exception) {
            null
        } ?: return loaded

        // When markerSettings is absent, only the pose overrides below change any markers.
        val markerSettings: Map<String, ARProjectOverrides.MarkerSettings> = overrides.markerSettings ?: emptyMap()

        // A marker added only through settings, with no image of its own, takes the first base
        // marker's image or this fixed file name.
        val defaultImage = baseConfig.markers.firstOrNull()?.image ?: "marker_fence_1.jpg"
        val markers = baseConfig.markers
            .toMutableList()
            .apply {
                // Marker codes that appear only in settings are appended with a fixed default
                // pose; they still pass through the map below, so a pose override can replace that
                // pose.
                for ((code, setting) in markerSettings) {
                    if (none { it.id == code }) {
                        add(
                            ARProjectConfig.Marker(
                                id = code,
                                image = setting.image ?: defaultImage,
                                physicalWidthM = setting.physicalWidthM,
                                enabled = setting.enabled,
                                poseInModel = ARProjectConfig.Marker.Pose(
                                    position = listOf(0f, 1.2f, 45f),
                                    rotationDeg = listOf(90f, 0f, 0f),
                                ),
                                label = setting.label,
                            )
                        )
                    }
                }
            }
            .map { marker ->
                val setting: ARProjectOverrides.MarkerSettings? = markerSettings[marker.id]
                // physicalWidthM and enabled always come from the setting, while image and label
                // keep the marker's values when the setting's are null.
                val updated = if (setting != null) {
                    marker.copy(
                        image = setting.image ?: marker.image,
                        physicalWidthM = setting.physicalWidthM,
                        enabled = setting.enabled,
                        label = setting.label ?: marker.label,
                    )
                } else {
                    marker
                }
                // A pose in overrides.markers with the same id replaces the whole pose, both
                // position and rotation.
                overrides.markers[marker.id]?.let { pose ->
                    updated.copy(poseInModel = ARProjectConfig.Marker.Pose(pose.position, pose.rotationDeg))
                } ?: updated
            }

        // enabled is always taken from the overrides; northAzimuthDeg keeps the base value when
        // geo or its azimuth is null.
        val merged = baseConfig.copy(
            enabled = overrides.enabled,
            northAzimuthDeg = overrides.geo?.northAzimuthDeg ?: baseConfig.northAzimuthDeg,
            markers = markers,
        )
        // The flag reports where the base config came from, not whether overrides were applied.
        return merged to fromNetwork
    }

    /** The snapshot saved in [file] with true (it comes from the cache), or null when it can't be read. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readSnapshot(file: File): Pair<ARContentStore.Snapshot, Boolean>? = withContext(
        Dispatchers.IO,
        SnapshotReadAction(file, null) as suspend CoroutineScope.() -> Pair<ARContentStore.Snapshot, Boolean>?,
    )
}
