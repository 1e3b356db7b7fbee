/*
 * Recolours each loaded apartment window by finding its apartment through the number in the window
 * key and building an ApartmentVisual from status, filter match, focus and selection. It then
 * turns that visual into a material through materialFor, which receives the shared materialMap and
 * the loader. Branch order in the `when` sets priority. Any entry without a new look gets back the
 * material it had when the model was loaded.
 */
package app.ar.support

import com.google.android.filament.MaterialInstance
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.ui.theme.MineWindowColor
import io.github.sceneview.loaders.MaterialLoader
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.ar.ScenePearl
import ooo.eristavi.client.ar.materialFor

/** Repaints every apartment window to the current day/night look and its status, filter state and focus role. */
internal fun ApartmentMaterialUpdater(
    viewModel: ArProjectViewModel,
    materialLoader: MaterialLoader,
    materialMap: Map<String, MaterialInstance>,
    apartmentNodesState: MutableState<List<ArRenderableEntry>>,
) {
    val entries = apartmentNodesState.value
    if (entries.isNotEmpty()) {
        // Night is read once per pass, so every window in the pass uses the same day or night
        // look.
        val night = viewModel.isNight()
        entries.forEach { entry ->
            val apartment = viewModel.apartmentsByNumber[entry.windowKey.apartmentNumber]
            val visual = apartment?.run {
                // Any status other than the three listed strings, including an unknown one, falls
                // through to SOLD.
                val status = when (status) {
                    "free" -> ApartmentStatus.FREE
                    "booked" -> ApartmentStatus.BOOKED
                    "requested" -> ApartmentStatus.BOOKED // an open request is shown as booked
                    else -> ApartmentStatus.SOLD
                }
                // With filtering off, every apartment counts as matching, so none is dimmed.
                val onFilterStatus = !viewModel.getRenderOptions().isFiltering || viewModel.getRenderOptions().matches(this)
                // Numbers are compared as integers, so a focused number "12" matches window key
                // 12. A non-numeric number gives null and never matches.
                val mine = viewModel.focusedApartment.value?.number?.toIntOrNull() == entry.windowKey.apartmentNumber
                val picked = viewModel.selectedApartment.value?.number?.toIntOrNull() == entry.windowKey.apartmentNumber
                ApartmentVisual(status, onFilterStatus, mine, picked)
            }
            // The first matching branch wins. A focused apartment that fails the filter still gets
            // the "mine" look, and a selected one beats its status colour.
            val visualLook = when {
                visual == null -> null
                visual.isMine -> materialFor(materialMap, night, materialLoader, "mine", MineWindowColor, if (night) 0.9f else 0.5f)
                visual.isSelected -> materialFor(materialMap, night, materialLoader, "selected", Color.White, if (night) 0.8f else 0.5f)
                // Filters keep every apartment visible but ghost the ones that do not match.
                !visual.isAvailable -> materialFor(materialMap, night, materialLoader, "dimmed", Color(0xFF2A2C33), 0f)
                visual.status == ApartmentStatus.FREE -> materialFor(materialMap, night, materialLoader, "free", ApartmentStatus.FREE.windowColor(night), if (night) 0.8f else 0.25f)
                visual.status == ApartmentStatus.BOOKED -> {
                    val tint = ApartmentStatus.BOOKED.windowColor(night)
                    materialFor(materialMap, night, materialLoader, "booked", lerp(ScenePearl, tint, 0.35f), if (night) 0.3f else 0f)
                }
                // Sold windows are restyled only at night. By day they reach `else`, and the
                // original material comes back.
                night -> materialFor(materialMap, night, materialLoader, "sold", ApartmentStatus.SOLD.windowColor(true), 0.45f)
                else -> null
            }
            // A failing assignment is swallowed, so the remaining entries are still repainted.
            runCatching {
                // Null means either no apartment was found for the number or no branch applied,
                // and in both cases the original material from loading is restored.
                entry.renderableNode.materialInstance = visualLook ?: entry.original
            }
        }
    }
}
