/*
 * Drives MainActivity's AR screen under Robolectric. Each test reaches the screen by a deep link
 * or from the project page, waits on visible texts through ComposeDriver, then hands the
 * ARSceneView a TestSession, a TestConfig and TestFrames that stand for the camera and tracking.
 * The helpers build on each other: sceneView finds the view, model reaches the one ModelNode under
 * the one AnchorNode, window picks a named renderable, and tapWindow projects that renderable to
 * pixels for tapAt. placeOnTable has to run after openLimeInAr, because it clicks the table-mode
 * control that the loaded screen shows.
 */
package app.ar

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.catalog.Hosts
import app.catalog.ui.RegisterAction
import com.google.ar.core.Anchor
import com.google.ar.core.Config
import com.google.ar.core.Pose
import com.google.ar.core.ShadowAugmentedImageDatabase
import com.google.ar.core.TestAugmentedImage
import com.google.ar.core.TestConfig
import com.google.ar.core.TestFrame
import com.google.ar.core.TestHitResult
import com.google.ar.core.TestPlane
import com.google.ar.core.TestSession
import com.google.ar.core.exceptions.NotTrackingException
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.inverse
import io.github.sceneview.ar.ARSceneView
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.node.ModelNode
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.MainActivity
import ooo.eristavi.client.ar.ArRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig
import testing.ComposeDriver
import testing.StubServerRule

/**
 * The AR screen from MainActivity against the stub server, the camera and tracking played by the stand-in
 * ARSceneView's host side: a session, frames with the banner or a table, taps.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(instrumentedPackages = ["com.google.ar.core"], shadows = [ShadowAugmentedImageDatabase::class])
class ArScreenTest {
    /**
     * Tests go back to this rule's server by setting Hosts.server to stub.server.baseUrl().
     */
    @get:Rule
    val stub = StubServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A test passes the same session and config to every provideSession call, so the assertions
     * read the image database and depth mode from this config after the screen has filled them in.
     */
    private val session = TestSession()
    private val config = TestConfig()

    /**
     * Every activity a test builds is added here, so that closeActivities can reach it.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Ends the activities a test started, so none of them is still on screen or polling in the next test, and waits
     * for the downloads they left running: one that ends after the test hands its result to the next test's looper.
     */
    @After
    fun closeActivities() {
        // The calls run in ActivityController's teardown order: pause, then stop, then destroy.
        started.forEach { it.pause().stop().destroy() }
        ComposeDriver.waitUntil("the downloads to end") {
            // A worker thread of kotlinx.coroutines' Dispatchers.Default is named
            // DefaultDispatcher-worker-N. Idle workers are parked rather than RUNNABLE, so the
            // wait ends as soon as no work is running, while the pool itself stays alive.
            Thread.getAllStackTraces().keys.none { it.name.startsWith("DefaultDispatcher-worker") && it.state == Thread.State.RUNNABLE }
        }
    }

    @Before
    fun allowCamera() {
        // Clearing the cache before each test means the offline test's bundled-lime-lime.glb check
        // proves that this run wrote the file.
        ArRepository.cacheDir(context).deleteRecursively()
        // With CAMERA granted up front, no test depends on how the screen asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Opens https://app.example/lime?src=… as the system would and waits for the house to load. */
    private fun openLimeInAr() {
        // setClass makes the VIEW intent explicit, so MainActivity receives the link as the
        // intent's data.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/lime?src=qr_fence"))
            .setClass(context, MainActivity::class.java)
        // setup() moves the activity through create, start, resume and visible before the wait
        // begins.
        started += Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ComposeDriver.waitUntil("the house to load") { ComposeDriver.exists("Наведите камеру на баннер проекта") }
    }

    private fun sceneView(): ARSceneView = ComposeDriver.views<ARSceneView>().first()

    /**
     * single() on both levels fails the test if no house was anchored or if more than one was. The
     * cast fails if the anchor's child is not a ModelNode.
     */
    private fun model(): ModelNode = sceneView().childNodes.filterIsInstance<AnchorNode>().single().childNodes.single() as ModelNode

    /**
     * Fails both when no window has the name and when two windows share it.
     */
    private fun window(name: String) = model().renderableNodes.single { it.name == name }

    private fun tapAt(x: Float, y: Float) {
        val view = sceneView()
        val time = SystemClock.uptimeMillis()
        // The down and up events share a downTime, and the up comes 50 ms later, so the pair reads
        // as one short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Advances the main looper by 400 ms, so that tap handling posted with a delay runs before
        // Compose is idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        ComposeDriver.idle()
    }

    /** Taps where the window [name] shows on screen. */
    private fun tapWindow(name: String) {
        val view = sceneView()
        val camera = view.cameraNode
        // Maps the window's world position into clip space. The inverse of the camera's world
        // transform takes it into camera space, and the projection transform does the rest. A w of
        // 1 marks it as a point.
        val clip = camera.projectionTransform * inverse(camera.worldTransform) * Float4(window(name).worldPosition, 1f)
        // Divides by w to get normalized coordinates from -1 to 1, then scales them to pixels. y
        // is flipped because screen y grows downward. For example, x/w = 0 gives width/2, and y/w
        // = 1 gives 0, the top edge.
        tapAt((clip.x / clip.w + 1f) / 2f * view.width, (1f - clip.y / clip.w) / 2f * view.height)
    }

    /** Switches to the table mode and puts the house on a table 1.5 m ahead, 0.5 m below the camera. */
    private fun placeOnTable() {
        ComposeDriver.click("На столе")
        ComposeDriver.waitUntil("the table mode") { ComposeDriver.exists("Коснитесь стола, чтобы поставить дом") }
        val view = sceneView()
        // The session goes in first, then a frame whose only hit is a TestPlane at (0, -0.5,
        // -1.5). This is the hit the centre tap is expected to land on.
        view.provideSession(session, config)
        view.provideFrame(TestFrame(hits = listOf(TestHitResult(TestPlane(), Pose.makeTranslation(0f, -0.5f, -1.5f)))))
        tapAt(view.width / 2f, view.height / 2f)
        // Placement counts as done once the tap hint is gone.
        ComposeDriver.waitUntil("the house on the table") { !ComposeDriver.exists("Коснитесь стола") }
    }

    @Test
    fun deepLinkOpensTheHouseInAr() {
        openLimeInAr()
        // Right after loading, the project name, the table-mode switch and the evening toggle must
        // all be showing.
        assertTrue(ComposeDriver.exists("ЖК Лайм"))
        assertTrue(ComposeDriver.exists("На столе"))
        assertTrue(ComposeDriver.exists("Вечер"))
    }

    @Test
    fun offlineTheBundledHouseShowsThenReloadTakesTheNetworksConfig() {
        // Loopback port 1 makes every request fail, so the screen has to fall back to the house
        // bundled with the app.
        Hosts.server = "http://127.0.0.1:1"
        openLimeInAr()
        assertTrue(ComposeDriver.exists("ЖК Лайм"))
        assertTrue(File(ArRepository.cacheDir(context), "bundled-lime-lime.glb").exists())
        sceneView().provideSession(session, config)
        // Offline, only the bundled config's single banner is added, as a pair of name and width.
        assertEquals(listOf("fence_1" to 1.2f), ShadowAugmentedImageDatabase.added[config.augmentedImageDatabase])

        // Online again, the reload brings the overrides: the banner's new width and a second banner.
        Hosts.server = stub.server.baseUrl()
        ComposeDriver.click("Обновить")
        ComposeDriver.waitUntil("the overrides' banners") {
            // The reload adds to the same config's database. fence_1 goes from 1.2 to 1.25, and
            // gate_2 is new. The check compares the whole list, so order matters as well.
            ShadowAugmentedImageDatabase.added[config.augmentedImageDatabase] == listOf("fence_1" to 1.25f, "gate_2" to 0.9f)
        }
    }

    @Test
    fun theNextPollShowsAHoldAskedMeanwhile() {
        openLimeInAr()
        placeOnTable()
        tapWindow("kv_12_kitchen_1")
        // Before the hold, the card shows the flat as free.
        ComposeDriver.waitUntil("the flat card") { ComposeDriver.exists("Свободна") }

        // Someone asks to hold flat 12: the next poll (30 s later) shows it.
        val error = mutableStateOf<String?>(null)
        // RegisterAction is a suspend call that runs to completion here, so the hold is on the
        // server before the wait starts. Only error is read afterwards.
        runBlocking {
            RegisterAction("lime-12", mutableStateOf("Анна"), mutableStateOf("+7 900 000-00-01"), mutableStateOf(true),
                mutableStateOf(false), error, mutableStateOf(true), mutableStateOf(""))
        }
        assertNull(error.value)
        // 45 s leaves 15 s of slack beyond the 30 s poll interval.
        ComposeDriver.waitUntil("the next poll", timeoutMs = 45_000) { ComposeDriver.exists("В резерве") }
    }

    @Test
    fun theBannerIsLookedForAndTheHousePinnedToItAfterTwentySteadyFrames() {
        openLimeInAr()
        sceneView().provideSession(session, config)
        // Providing the session is the point where the screen has filled the database with both
        // online banners and set depth mode to AUTOMATIC.
        assertEquals(listOf("fence_1" to 1.25f, "gate_2" to 0.9f), ShadowAugmentedImageDatabase.added[config.augmentedImageDatabase])
        assertEquals(Config.DepthMode.AUTOMATIC, config.depthMode)

        // With post-decrement, the first createAnchor sees 1, throws and leaves 0. Every later
        // call sees 0 and goes to super. The later check for 0 proves that the retry path ran.
        var refusals = 1
        val banner = object : TestAugmentedImage(session, "fence_1", Pose.makeTranslation(0f, 0f, -3f)) {
            // ARCore refuses the first anchor, as when tracking drops for a moment: the next frame tries again.
            override fun createAnchor(pose: Pose): Anchor = if (refusals-- > 0) throw NotTrackingException() else super.createAnchor(pose)
        }
        // Twenty frames with the banner at the same pose bring up the "found, keep it in view"
        // hint. The house is not pinned yet.
        repeat(20) { sceneView().provideFrame(TestFrame(listOf(banner))) }
        ComposeDriver.waitUntil("the steadiness hint") { ComposeDriver.exists("Баннер найден — держите его в кадре ещё пару секунд") }
        assertEquals(0, refusals)
        // One more frame after the twenty is what ends the hint.
        sceneView().provideFrame(TestFrame(listOf(banner)))
        ComposeDriver.waitUntil("the house pinned") { !ComposeDriver.exists("Баннер найден") }
        assertFalse(ComposeDriver.exists("Наведите камеру"))
        // The house hangs from an anchor at the banner.
        assertEquals(Float3(0f, 0f, -3f), model().parent!!.worldPosition)
    }

    @Test
    fun onTheTableATapOnAWindowPicksItsFlat() {
        openLimeInAr()
        placeOnTable()
        // Once on the table, the model's y extent is 0.45, within 1e-3.
        assertEquals(0.45f, model().extents.y, 1e-3f)

        tapWindow("kv_12_kitchen_1")
        ComposeDriver.waitUntil("the flat card") { ComposeDriver.exists("Квартира № 12") }
        // The card names the room of the tapped window. Clicking "№ 21" then switches the card to
        // flat 21 without another tap, and ✕ closes it.
        assertTrue(ComposeDriver.exists("Окно: Кухня"))
        ComposeDriver.click("№ 21")
        assertTrue(ComposeDriver.exists("Квартира № 21"))
        ComposeDriver.click("✕")
        assertFalse(ComposeDriver.exists("Квартира № 21"))

        tapWindow("kv_12_kitchen_1")
        // A second tap on the same window opens the card again, and "Подробнее" leads on to the
        // flat page.
        ComposeDriver.waitUntil("the flat card") { ComposeDriver.exists("Подробнее") }
        ComposeDriver.click("Подробнее")
        ComposeDriver.waitUntil("the flat page") { ComposeDriver.exists("Типовая планировка") }
    }

    @Test
    fun theProjectPagesArCardOpensTheHouseInAr() {
        // Built without an intent, the app opens on home, so the AR screen is reached only by
        // navigation.
        started += Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") }
        // The project is scrolled into view before the click, since it may lie below the first
        // screenful.
        ComposeDriver.scrollTo("ЖК Лайм")
        ComposeDriver.click("ЖК Лайм")
        ComposeDriver.waitUntil("the project page") { ComposeDriver.exists("Найди своё окно") }
        ComposeDriver.click("Найди своё окно")
        ComposeDriver.waitUntil("the house to load") { ComposeDriver.exists("Наведите камеру на баннер проекта") }
    }

    @Test
    fun eveningFilterAndMyFlatRepaintTheWindows() {
        openLimeInAr()
        placeOnTable()
        // A window's material is named "color " followed by its Color. The wait lasts until the
        // flat statuses have painted kv_41.
        ComposeDriver.waitUntil("the statuses") { window("kv_41_living_1").materialInstance.name == "color " + Color(0xFF3FA34D) }
        // Kept for an identity check. assertSame below shows that a window which passes the filter
        // keeps this very material instance, not just an equal colour.
        val freeByDay = window("kv_41_living_1").materialInstance

        ComposeDriver.click("Вечер")
        // The toggle's label switches to "День" in the evening, so its presence marks the change.
        // Clicking it restores day before the filter is set.
        ComposeDriver.waitUntil("the evening look") { ComposeDriver.exists("День") }
        assertEquals("color " + Color(0xFF7CFF8A), window("kv_41_living_1").materialInstance.name)
        ComposeDriver.click("День")

        ComposeDriver.click("Фильтр")
        ComposeDriver.click("3+")
        ComposeDriver.click("Показать")
        ComposeDriver.waitUntil("the filter applied") { window("kv_41_living_1").materialInstance.name == "color " + Color(0xFF2A2C33) }
        // With the 3+ filter applied, kv_41 takes the colour the wait expects, while kv_31 keeps
        // the material it had as free by day.
        assertSame(freeByDay, window("kv_31_kitchen_1").materialInstance)

        tapWindow("kv_31_kitchen_1")
        ComposeDriver.waitUntil("the flat card") { ComposeDriver.exists("Квартира № 31") }
        ComposeDriver.click("Моя квартира")
        ComposeDriver.waitUntil("my flat") { ComposeDriver.exists("Моя квартира № 31") }
        // Choosing "my flat" stores, per project, the flat id and the room of the window that was
        // tapped.
        val prefs = context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE)
        assertEquals("lime-31", prefs.getString("ar.mine.lime", null))
        assertEquals("kitchen", prefs.getString("ar.mine.lime.room", null))

        // The depth button reads "выкл" (off). Clicking it stores ar.occlusion as true.
        ComposeDriver.click("Глубина: выкл")
        assertTrue(prefs.getBoolean("ar.occlusion", false))
    }
}
