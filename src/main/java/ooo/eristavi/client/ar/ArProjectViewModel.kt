package ooo.eristavi.client.ar

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.ar.support.ARFilter
import app.ar.support.ARWindowKey
import app.ar.support.ArModeSetting
import app.ar.support.ArSceneType
import app.ar.support.ArState
import app.ar.support.ArStatus
import app.ar.support.BitmapLoader
import app.ar.support.Failed
import app.ar.support.IdleState
import app.ar.support.ModelLookup
import app.ar.support.ReadyState
import app.ar.support.RoomType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ooo.eristavi.client.core.CatalogApartment

/** The AR screen of one project: its config, markers, model file, flat statuses and what the user picked. */
class ArProjectViewModel(val projectSlug: String, val entranceSrc: String) : ViewModel() {

    var projectConfig: ARProjectConfig? by mutableStateOf(null)
        private set

    var sceneType: ArSceneType by mutableStateOf(ArSceneType.SITE)
        private set

    /** The enabled markers with their images, for the augmented image database. */
    val markerImages = mutableStateOf<List<Pair<ARProjectConfig.Marker, Bitmap>>>(emptyList())

    @JvmField
    val arMode = mutableStateOf(ArModeSetting.DAY)

    @JvmField
    val selectedApartment = mutableStateOf<CatalogApartment?>(null)

    /** The room of the window last tapped. */
    @JvmField
    val selectedRoom = mutableStateOf<RoomType?>(null)

    /** "My flat" and the room it is seen from, kept in the prefs "eristavi.ar". */
    val focusedApartment = mutableStateOf<CatalogApartment?>(null)
    val roomType = mutableStateOf<RoomType?>(null)

    internal val selectedWindow = mutableStateOf<ARWindowKey?>(null)

    /** A tracking hint or a loading hint to show over the camera. */
    val hint = mutableStateOf<String?>(null)

    val occlusionEnabled = mutableStateOf(false)

    val modelFile = mutableStateOf<File?>(null)

    val screenState = mutableStateOf<ArState>(ArStatus)

    @JvmField
    val renderOptions = mutableStateOf(ARFilter())

    /** The project id of the statuses snapshot, for the flat page route. */
    val snapshotProjectId = mutableStateOf<String?>(null)

    /** The snapshot's flats by their number, as window meshes name them. */
    var apartmentsByNumber: Map<Int, CatalogApartment> by mutableStateOf(emptyMap())
        private set

    /** True when the config came from the network, so models and marker images are downloaded too. */
    private var download = false

    fun isNight(): Boolean = arMode.value == ArModeSetting.EVENING

    fun getRenderOptions(): ARFilter = renderOptions.value

    fun minePreferenceKey(): String = "ar.mine.$projectSlug"

    suspend fun initialize(context: Context) {
        occlusionEnabled.value = context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE).getBoolean("ar.occlusion", false)
        screenState.value = ArStatus
        loadProjectConfig(context)
    }

    /** Loads the config (network, cache or bundled, with the overrides), its markers and the model file. */
    suspend fun loadProjectConfig(context: Context) {
        val (config, fromNetwork) = ArRepository.loadProject(context, projectSlug) ?: run {
            screenState.value = Failed("Не удалось загрузить AR-сцену. Проверьте интернет и попробуйте ещё раз.")
            return
        }
        if (!config.enabled) {
            screenState.value = Failed("AR для этого проекта пока недоступен.")
            return
        }
        download = fromNetwork
        projectConfig = config
        loadMarkers(context, config)
        val file = withContext(Dispatchers.IO) { ModelResolver(config, context, fromNetwork).resolve() }
        if (file == null) {
            screenState.value = Failed("Модель дома не загрузилась. Попробуйте ещё раз.")
            return
        }
        if (screenState.value is Failed) screenState.value = ArStatus
        modelFile.value = file
    }

    /** Switches to [type]; the model waits for a marker (SITE) or a tap on a table (TABLETOP) again. */
    suspend fun loadMarkers(context: Context, type: ArSceneType) {
        sceneType = type
        hint.value = null
        val state = screenState.value
        if (state !is ArStatus && state !is Failed) screenState.value = if (type == ArSceneType.SITE) ReadyState else IdleState
        projectConfig?.let { loadMarkers(context, it) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadMarkers(context: Context, config: ARProjectConfig) {
        val items = ArrayList<Pair<ARProjectConfig.Marker, Bitmap>>()
        for (marker in config.markers) {
            if (marker.enabled == false) continue
            val loader = BitmapLoader(context, config.project, marker.image, download, null)
            val bitmap = withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> Bitmap?)
            if (bitmap != null) items += marker to bitmap
        }
        markerImages.value = items
    }

    /** Reloads the flat statuses every 30 s while the screen is shown. */
    suspend fun startPolling(context: Context) {
        while (true) {
            loadStatuses(context)
            delay(30_000)
        }
    }

    private suspend fun loadStatuses(context: Context) {
        val config = projectConfig ?: return
        val (snapshot, _) = ArRepository.loadSnapshot(context, projectSlug, config.projectName) ?: return
        snapshotProjectId.value = snapshot.projectId
        apartmentsByNumber = snapshot.apartments.mapNotNull { apartment -> apartment.number.toIntOrNull()?.let { it to apartment } }.toMap()
        val prefs = context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE)
        val mine = prefs.getString(minePreferenceKey(), null)
        focusedApartment.value = snapshot.apartments.firstOrNull { it.id == mine }
        roomType.value = focusedApartment.value?.let { ModelLookup.findByName(prefs.getString(minePreferenceKey() + ".room", null)) }
        selectedApartment.value = selectedApartment.value?.let { picked -> snapshot.apartments.firstOrNull { it.id == picked.id } }
    }
}
