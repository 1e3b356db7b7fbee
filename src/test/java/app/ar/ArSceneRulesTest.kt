/*
 * Robolectric tests that load the lime project from the stub server the way the AR screen does.
 * They then run the screen's frame, tap, material and action handlers against ARCore test classes
 * and a Filament Engine. The @Before step clears the AR cache and initializes the view model, then
 * polls until apartmentsByNumber fills. It then cancels the polling and runs ModelLoadCoroutine,
 * which fills modelNode and the per-window renderables that every test reads.
 * ShadowAugmentedImageDatabase records which images each session config receives. The camera and
 * tap helpers aim a ray through the centre of a 1000 × 1000 viewport at a chosen window.
 */
package app.ar

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.ar.support.ARFilter
import app.ar.support.ARWindowKey
import app.ar.support.ApartmentMaterialUpdater
import app.ar.support.ArActionRunner
import app.ar.support.ArFrameHandler
import app.ar.support.ArModeSetting
import app.ar.support.ArRenderableEntry
import app.ar.support.ArScreenState
import app.ar.support.AugmentedImageConfigurer
import app.ar.support.Failed
import app.ar.support.FunctionRouter
import app.ar.support.ModelLoadCoroutine
import app.ar.support.OrientationAverager
import app.ar.support.RoomType
import app.ar.support.TabletopTapHandler
import app.catalog.Hosts
import com.google.android.filament.Engine
import com.google.android.filament.MaterialInstance
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Pose
import com.google.ar.core.ShadowAugmentedImageDatabase
import com.google.ar.core.TestAugmentedImage
import com.google.ar.core.TestConfig
import com.google.ar.core.TestFrame
import com.google.ar.core.TestSession
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.length
import io.github.sceneview.ar.node.ARCameraNode
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.loaders.MaterialLoader
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.ar.ArRepository
import ooo.eristavi.client.ar.ModelResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import testing.StubServerRule

/**
 * Rules of the scene: model files and windows, the marker database, site-mode averaging thresholds, the ray test
 * on window boxes and the window colours, with the lime project of the stub server loaded as the AR screen loads it.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(instrumentedPackages = ["com.google.ar.core"], shadows = [ShadowAugmentedImageDatabase::class])
class ArSceneRulesTest {
    @get:Rule
    val stub = StubServerRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets its own engine. The model
     * loader, the material loader and the camera nodes all share it.
     */
    private val engine = Engine.create()
    private lateinit var viewModel: ArProjectViewModel
    private val modelNode = mutableStateOf<ModelNode?>(null)
    /**
     * One entry per window mesh, each holding its window key, renderable node and original
     * material.
     */
    private val renderables = mutableStateOf<List<ArRenderableEntry>>(emptyList())

    @Before
    fun loadLime() {
        // Clearing the cache makes every test download the config and model from the stub again.
        ArRepository.cacheDir(context).deleteRecursively()
        viewModel = ArProjectViewModel("lime", "app_card")
        runBlocking {
            viewModel.initialize(context)
            // Polling runs as a child of runBlocking, which waits for its children. Cancelling
            // polling once statuses arrive is what lets runBlocking return.
            val polling = launch { viewModel.startPolling(context) }
            // Waits in 10 ms steps for the first poll. Window colours, taps and the my-flat
            // actions below all need these apartments.
            while (viewModel.apartmentsByNumber.isEmpty()) delay(10)
            polling.cancel()
            // Called directly rather than from the screen, it loads the model with this engine and
            // writes the node and the window entries into the two states.
            ModelLoadCoroutine(viewModel, ModelLoader(engine, context), modelNode, renderables)
        }
    }

    /**
     * Finds a window by mesh name; single throws if the name is missing or appears twice.
     */
    private fun window(name: String) = renderables.value.single { it.windowKey.entityName == name }

    @Test
    fun windowsComeFromTheMeshNamesAndTheModelFileFromTheCache() {
        // One entry per kv_<flat>_<room>_<n> mesh (the building's own mesh is not a window): 21 windows of 8 flats.
        assertEquals(21, renderables.value.size)
        // The mesh name kv_31_bedroom_2 is parsed into flat 31 and room BEDROOM, and the full name
        // is kept as entityName.
        assertEquals(ARWindowKey(31, RoomType.BEDROOM, "kv_31_bedroom_2"), window("kv_31_bedroom_2").windowKey)
        assertEquals(setOf(12, 13, 21, 22, 31, 32, 41, 42), renderables.value.map { it.windowKey.apartmentNumber }.toSet())

        val config = viewModel.projectConfig!!
        val downloaded = viewModel.modelFile.value!!
        // The cached model's name is built from the project id, the config's model version and a
        // file name.
        assertEquals("lime-${config.model.version}-lime.glb", downloaded.name)
        // Offline, a new model version that was never downloaded falls back to the bundled model, and one the app
        // doesn't bundle to the project's cached model.
        Hosts.server = "http://127.0.0.1:1"
        // Only the version changes here, so the web file still names a model that the app bundles.
        assertEquals("bundled-lime-lime.glb", ModelResolver(config.copy(model = config.model.copy(version = "9")), context, true).resolve()!!.name)
        // With a web file the app doesn't bundle, the earlier download is returned, even though it
        // was cached under the old version.
        val unbundled = config.model.copy(version = "9", web = "lime-9.glb")
        assertEquals(downloaded, ModelResolver(config.copy(model = unbundled), context, true).resolve())
    }

    @Test
    fun anUnreadableModelFailsTheScreen() {
        // The file holds plain text instead of binary model data, so loading it must fail when it
        // is read.
        val broken = File(context.cacheDir, "broken.glb").apply { writeText("not a model") }
        // modelFile is a writable state, so the test can point the loader at the broken file.
        viewModel.modelFile.value = broken
        val failedNode = mutableStateOf<ModelNode?>(null)
        // Fresh states receive the result, which leaves the model loaded in @Before untouched.
        runBlocking { ModelLoadCoroutine(viewModel, ModelLoader(engine, context), failedNode, mutableStateOf(emptyList())) }
        assertEquals(Failed("Модель дома не читается. Попробуйте ещё раз."), viewModel.screenState.value)
        // On failure, no node is published.
        assertNull(failedNode.value)
    }

    @Test
    fun sessionConfigFallsBackWithoutDepthAndHasNoMarkersOutsideSite() {
        val config = TestConfig()
        val session = TestSession(depthSupported = false)
        // FunctionRouter(0) is called with a session and a config. With a session that reports no
        // depth support, it turns depth off and also sets HDR light estimation and autofocus.
        FunctionRouter(0)(session, config)
        assertEquals(Config.DepthMode.DISABLED, config.depthMode)
        assertEquals(Config.LightEstimationMode.ENVIRONMENTAL_HDR, config.lightEstimationMode)
        assertEquals(Config.FocusMode.AUTO, config.focusMode)

        // With null as the first argument and a view model opened from app_card, the shadow
        // records no images for the config's database.
        AugmentedImageConfigurer(null, viewModel)(session, config)
        assertNull(ShadowAugmentedImageDatabase.added[config.augmentedImageDatabase])
    }

    @Test
    fun siteModeMovesThePinnedModelOnlyAfterTwentyFramesOfABigMove() {
        val frame = mutableStateOf<Frame?>(null)
        val anchorNode = mutableStateOf<AnchorNode?>(null)
        val anchorNodes = mutableStateListOf<Node>()
        // The handler is called once per frame with the session and the frame, and moves the model
        // and anchor nodes from the tracked marker's pose.
        val handler = ArFrameHandler(frame, modelNode, anchorNode, OrientationAverager(), anchorNodes, viewModel)
        val session = TestSession()
        // Feeds count identical frames, each seeing fence_1 at (x, 0, -2) turned yawDeg about Y.
        fun frames(count: Int, x: Float, yawDeg: Float = 0f) = repeat(count) {
            val rotation = Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), yawDeg)
            // ARCore's Pose takes a translation and then a quaternion in x, y, z, w order.
            val pose = Pose(floatArrayOf(x, 0f, -2f), floatArrayOf(rotation.x, rotation.y, rotation.z, rotation.w))
            handler(session, TestFrame(listOf(TestAugmentedImage(session, "fence_1", pose))))
        }
        val model = modelNode.value!!
        // Twenty steady frames place the model for the first time, and the screen then reports
        // READY.
        frames(20, 0f)
        assertEquals(ArScreenState.READY, viewModel.screenState.value)
        // The first placement is the reference point for every later check.
        val pinned = model.worldPosition

        // A step under 0.25 m and a turn under 1.5° are ignored however long they last.
        frames(25, 0.2f)
        // 0.2 m is under the 0.25 m limit and 1° is under the 1.5° limit, so 50 frames change
        // nothing.
        frames(25, 0f, yawDeg = 1f)
        assertEquals(pinned, model.worldPosition)
        // A big move is taken once it has held for 20 frames in a row; a small one in between starts the count again.
        frames(19, 0.5f)
        // One frame back at the pinned spot breaks the run after 19 frames, so the next 19 still
        // fall short of 20.
        frames(1, 0f)
        frames(19, 0.5f)
        assertEquals(pinned, model.worldPosition)
        // The twentieth frame in a row at x = 0.5 moves the model by exactly the 0.5 m offset.
        frames(1, 0.5f)
        assertEquals(0.5f, length(model.worldPosition - pinned), 1e-4f)
        // Even after two placements there is a single anchor node, not one per placement.
        assertEquals(1, anchorNodes.size)
        // An image that isn't one of the project's markers is not followed.
        handler(session, TestFrame(listOf(TestAugmentedImage(session, "elsewhere", Pose.makeTranslation(5f, 0f, 0f)))))
        // The model is still 0.5 m from the pinned point, so the foreign image at x = 5 moved
        // nothing.
        assertEquals(0.5f, length(model.worldPosition - pinned), 1e-4f)
    }

    /** A camera at [position] turned [yawDeg] about Y, seeing a 1000 × 1000 px screen. */
    private fun camera(position: Float3, yawDeg: Float) = ARCameraNode(engine).apply {
        // A square 1000 px viewport puts its centre at (500, 500), which is where tap sends the
        // event.
        viewportWidth = 1000
        viewportHeight = 1000
        this.position = position
        // Turning -90° about Y maps the camera's view direction, -Z, to +X.
        quaternion = Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), yawDeg)
    }

    private fun tap(handler: TabletopTapHandler) {
        // ACTION_UP at the viewport centre, so the ray runs straight along the camera's view
        // direction.
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500f, 500f, 0)
        handler(event, null)
        // The event is pooled, so it is recycled once the handler has used it.
        event.recycle()
    }

    @Test
    fun aTapSelectsTheNearestWindowOnTheRayAndAMissInSiteModeClearsTheSelection() {
        // From the left of the house, level with the second floor's windows, looking along +X through the row.
        val kitchen12 = window("kv_12_kitchen_1").renderableNode.worldPosition
        // The camera stands 50 m to the -X side at kitchen 12's height and depth, so the ray
        // passes through that row of windows and the nearest box along it is chosen.
        val handler = TabletopTapHandler(
            camera(Float3(-50f, kitchen12.y, kitchen12.z), -90f), viewModel, mutableStateListOf(), engine,
            renderables, modelNode, mutableStateOf(null), mutableStateOf(null),
        )
        tap(handler)
        // The apartment id is the project id joined to the flat number.
        assertEquals("lime-12", viewModel.selectedApartment.value?.id)
        assertEquals(RoomType.KITCHEN, viewModel.selectedRoom.value)

        // At height 100 and depth 0, the ray meets no window box.
        val missing = TabletopTapHandler(
            camera(Float3(-50f, 100f, 0f), -90f), viewModel, mutableStateListOf(), engine,
            renderables, modelNode, mutableStateOf(null), mutableStateOf(null),
        )
        tap(missing)
        // The miss clears the apartment and the room that the first tap selected.
        assertNull(viewModel.selectedApartment.value)
        assertNull(viewModel.selectedRoom.value)
    }

    @Test
    fun windowColoursFollowMineSelectedFilterAndStatusInThatOrder() {
        // The updater fills this map with one material instance per key, written as state/flag
        // (for example free/false), so tests can compare the instances by identity.
        val materials = HashMap<String, MaterialInstance>()
        val loader = MaterialLoader(engine, context)
        // Each call repaints every window from the view model's current state, reusing the same
        // map.
        fun paint() = ApartmentMaterialUpdater(viewModel, loader, materials, renderables)
        fun look(name: String) = window(name).renderableNode.materialInstance

        paint()
        // By day, flat 12 is free and flat 22 is booked, so each gets the /false material of its
        // status.
        assertSame(materials["free/false"], look("kv_12_kitchen_1"))
        assertSame(materials["booked/false"], look("kv_22_living_1"))
        // Sold windows keep the model's own material by day and get the sold look in the evening.
        assertSame(window("kv_13_living_1").original, look("kv_13_living_1"))
        // EVENING moves every key to its /true variant.
        viewModel.arMode.value = ArModeSetting.EVENING
        paint()
        assertSame(materials["sold/true"], look("kv_13_living_1"))
        assertSame(materials["free/true"], look("kv_12_kitchen_1"))

        // Back to day for the priority checks.
        viewModel.arMode.value = ArModeSetting.DAY
        val flats = viewModel.apartmentsByNumber
        // Flat 12 is made both mine (focused) and selected.
        viewModel.focusedApartment.value = flats[12]
        viewModel.selectedApartment.value = flats[12]
        viewModel.renderOptions.value = ARFilter(rooms = setOf(3), onlyFree = false)
        paint()
        // With flat 12 both focused and selected, mine takes precedence.
        assertSame(materials["mine/false"], look("kv_12_kitchen_1"))
        // Moving the selection to flat 21 leaves flat 12 as mine only.
        viewModel.selectedApartment.value = flats[21]
        paint()
        assertSame(materials["selected/false"], look("kv_21_living_1"))
        // The filter (three rooms or more) dims the others; flat 31 has three rooms and keeps its status colour.
        assertSame(materials["dimmed/false"], look("kv_41_living_1"))
        assertSame(materials["free/false"], look("kv_31_bedroom_2"))
    }

    @Test
    fun clearingMyFlatForgetsItAndMyFlatDefaultsToTheLivingRoom() {
        // These are the preferences the action runner writes; keys starting with ar.mine.lime hold
        // the my-flat data for this project.
        val prefs = context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE)
        viewModel.selectedApartment.value = viewModel.apartmentsByNumber[21]
        // Action 2 marks selected flat 21 as mine, so it becomes the focused flat. The test sets
        // no room, and the stored room is living.
        ArActionRunner(viewModel, context, 2)()
        assertEquals("living", prefs.getString("ar.mine.lime.room", null))
        assertEquals("lime-21", viewModel.focusedApartment.value?.id)

        // Action 0 drops the focus and removes every ar.mine.lime key.
        ArActionRunner(viewModel, context, 0)()
        assertNull(viewModel.focusedApartment.value)
        assertTrue(prefs.all.keys.none { it.startsWith("ar.mine.lime") })
    }
}
