/*
 * Robolectric tests that drive the AR repository against the stub HTTP server from StubServerRule.
 * To force the fallbacks, they point Hosts.server at an unreachable port or at a second local
 * server. Every test starts with an empty AR cache directory, so the first load must reach the
 * network and write the cache itself; later offline calls can only hit that cache or the bundled
 * assets. loadArConfig and loadSnapshot return a pair whose second element is a source flag: true
 * means from the network for configs, and from the cache for snapshots. The tests inspect the
 * files the repository writes under fixed names such as lime-config.json.
 */
package app.ar

import android.content.Context
import app.ar.support.loadArConfig
import app.catalog.Hosts
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.ar.ARProjectConfig
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.ar.ArRepository
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testing.StubServerRule

/** V2 config (network → cache → bundled asset, overrides merged), V4 marker images and V3 statuses snapshot, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ArDataTest {
    @get:Rule
    val stub = StubServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use asks ArRepository for the directory again instead of holding
     * one File.
     */
    private val cacheDir get() = ArRepository.cacheDir(context)

    @Before
    fun emptyCache() {
        // Deleting the whole directory makes every test's first load go to the stub server, so no
        // test sees data cached by another.
        cacheDir.deleteRecursively()
    }

    /** Nothing listens there: every download fails. */
    private fun offline() {
        // Hosts.server is shared mutable state, so every later download in the same test goes to
        // this address until something sets it again.
        Hosts.server = "http://127.0.0.1:1"
    }

    @Test
    fun configComesFromTheNetworkThenTheCacheThenTheBundledAsset() {
        // The cache is empty here, so the config must come from the stub server; the !! also
        // asserts the result is not null.
        val fromNetwork = runBlocking { loadArConfig(context, "lime") }!!
        assertTrue(fromNetwork.second)
        assertEquals("ЖК Лайм", fromNetwork.first.projectName)
        val cached = File(cacheDir, "lime-config.json")
        // The cached file decodes to a config equal to the fetched one, which shows the network
        // result was written to lime-config.json.
        assertEquals(fromNetwork.first, ArRepository.decodeConfig(cached.readBytes()))

        offline()
        // Offline with the cached file still present, the same config comes back with the flag
        // false, so the cache is read before any bundled asset.
        assertEquals(fromNetwork.first to false, runBlocking { loadArConfig(context, "lime") })

        // Removing the cached file leaves the bundled asset as the only source of the lime config.
        cached.delete()
        val bundled = runBlocking { loadArConfig(context, "lime") }!!
        assertFalse(bundled.second)
        // The bundled lime config names a single marker, fence_1.
        assertEquals(listOf("fence_1"), bundled.first.markers.map { it.id })
        // granat ships no config: with no network and no cache there is none.
        assertNull(runBlocking { loadArConfig(context, "granat") })
    }

    @Test
    fun bytesThatDoNotDecodeAreNotCached() {
        // Fills the cache with a good network copy; its bytes are kept to compare with later.
        runBlocking { loadArConfig(context, "lime") }
        val cached = File(cacheDir, "lime-config.json")
        val good = cached.readBytes()

        // A second server on a free port (port 0) answers every path with truncated JSON. The
        // download succeeds at the HTTP level, but the body cannot be decoded.
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        broken.createContext("/") { exchange ->
            val body = "{\"project\": ".toByteArray()
            // The declared length matches the body, so the client receives the whole truncated
            // text with status 200.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        broken.start()
        try {
            // Sends every AR download to the broken server for the rest of this test.
            Hosts.server = "http://127.0.0.1:${broken.address.port}"
            val loaded = runBlocking { loadArConfig(context, "lime") }!!
            // The flag is false, so the result came from a fallback and not from the undecodable
            // download.
            assertFalse(loaded.second)
            // The cached bytes are identical to before, so the broken response never replaced the
            // file.
            assertArrayEquals(good, cached.readBytes())
        } finally {
            // Stopping in finally with no delay frees the port even when an assertion fails.
            broken.stop(0)
        }
    }

    @Test
    fun overridesAreMergedIntoTheConfig() {
        // loadProject returns the config with the server's overrides merged in, plus the network
        // flag; the pair is destructured here.
        val (lime, fromNetwork) = runBlocking { ArRepository.loadProject(context, "lime") }!!
        assertTrue(fromNetwork)
        // 14.0 is the overridden azimuth. The offline check at the end sees the base config's
        // 12.5.
        assertEquals(14.0, lime.northAzimuthDeg!!, 0.0)
        val fence = lime.markers.single { it.id == "fence_1" }
        // Width and pose from the overrides; image and label stay the base ones where the override has none.
        assertEquals(1.25f, fence.physicalWidthM)
        assertEquals(ARProjectConfig.Marker.Pose(listOf(0f, 1.25f, 44.5f), listOf(90f, 0f, 0f)), fence.poseInModel)
        assertEquals("marker_fence_1.png", fence.image)
        assertEquals("Баннер на заборе стройки", fence.label)
        // A marker only the overrides name is added with its settings and the fixed default pose.
        val gate = lime.markers.single { it.id == "gate_2" }
        assertEquals("marker_gate_2.png", gate.image)
        assertEquals(0.9f, gate.physicalWidthM)
        assertEquals(true, gate.enabled)
        assertEquals("Баннер у въезда во двор", gate.label)
        // The default pose differs from fence_1's overridden pose, so the added marker does not
        // take another marker's pose.
        assertEquals(ARProjectConfig.Marker.Pose(listOf(0f, 1.2f, 45f), listOf(90f, 0f, 0f)), gate.poseInModel)

        // Overrides without geo keep the config's azimuth and markers.
        val (granat, _) = runBlocking { ArRepository.loadProject(context, "granat") }!!
        assertEquals(8.0, granat.northAzimuthDeg!!, 0.0)
        assertEquals(listOf("entrance_1"), granat.markers.map { it.id })

        // Offline the cached base config comes back as it is, without overrides.
        offline()
        // The cache written at the start of this test holds only the base config. Offline, the
        // result therefore shows 12.5 and fence_1 alone, not the merged 14.0 and gate_2.
        val (cachedLime, cachedFromNetwork) = runBlocking { ArRepository.loadProject(context, "lime") }!!
        assertFalse(cachedFromNetwork)
        assertEquals(12.5, cachedLime.northAzimuthDeg!!, 0.0)
        assertEquals(listOf("fence_1"), cachedLime.markers.map { it.id })
    }

    /** Decoded as on a device (native graphics), so images are read whole, not only their sizes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markerImagesComeFromTheCdnThenTheCacheThenTheBundledAsset() {
        // Builds a fresh view model on every call, loads its config, and reduces the loaded marker
        // images to marker id and pixel width. The width then shows which source supplied each
        // image.
        fun markers() = ArProjectViewModel("lime", "qr_fence").run {
            runBlocking { loadProjectConfig(context) }
            markerImages.value.map { (marker, image) -> marker.id to image.width }
        }
        // The stub's marker images are 512 px wide, the bundled one 256 px.
        assertEquals(listOf("fence_1" to 512, "gate_2" to 512), markers())
        offline()
        // Offline, only fence_1 comes back, still 512 px from the cache. This matches the offline
        // config, which holds only fence_1.
        assertEquals(listOf("fence_1" to 512), markers())
        // The cached image file is named after the project and the image. Deleting it leaves the
        // bundled 256 px image as the only source.
        File(cacheDir, "lime-marker_fence_1.png").delete()
        assertEquals(listOf("fence_1" to 256), markers())
    }

    @Test
    fun statusesSnapshotIsSavedAndReadBackWhenTheCatalogFails() {
        // The third argument is the project's name in the catalog. With the stub reachable, the
        // snapshot is built fresh, so fromCache is false.
        val (fresh, fromCache) = runBlocking { ArRepository.loadSnapshot(context, "lime", "ЖК Лайм") }!!
        assertFalse(fromCache)
        assertEquals("lime", fresh.projectId)
        assertEquals("free", fresh.apartments.single { it.number == "12" }.status)
        val saved = File(cacheDir, "lime-statuses.json")
        // The check expects the savedAt field written as compact JSON, with no space after the
        // colon.
        assertTrue(saved.readText().contains("\"savedAt\":${fresh.savedAt}"))

        // A name the catalog doesn't have falls back to the saved snapshot, as does a failed request.
        assertEquals(fresh to true, runBlocking { ArRepository.loadSnapshot(context, "lime", "ЖК Нет такого") })
        offline()
        assertEquals(fresh to true, runBlocking { ArRepository.loadSnapshot(context, "lime", "ЖК Лайм") })
        // Nothing was ever saved for granat and the host is unreachable, so there is no snapshot
        // to fall back to and the result is null.
        assertNull(runBlocking { ArRepository.loadSnapshot(context, "granat", "ЖК Гранат") })
    }
}
