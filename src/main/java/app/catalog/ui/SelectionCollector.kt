/*
 * Waits on pointer input in this scope through a SelectionInputHandler built from the three
 * selection states.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.collectSelection(
    first: MutableState<String?>,
    second: MutableState<String?>,
    third: MutableState<String?>
) {
    PointerInputSupport.awaitPointerInput(
        this,
        w.a1_2(false, SelectionInputHandler(first, second, third), null)
    )
}
