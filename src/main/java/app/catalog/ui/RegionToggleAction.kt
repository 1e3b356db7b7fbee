/*
 * Switches the region filter: picking the active region clears it, picking the other selects it,
 * and any other action clears it.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState

fun RegionToggleAction(action: Int, region: MutableState<String?>) {
    when (action) {
        0 -> region.value = if (region.value == "chelyabinsk") null else "chelyabinsk"
        1 -> region.value = if (region.value == "oblast") null else "oblast"
        else -> region.value = null
    }
}
