/*
 * One callback class serves many UI slots, with kind choosing how the argument is cast and where
 * it goes. Most kinds cast the value and store it as is. Kind 1 rewrites one filter field. Kinds
 * 12 to 15 read the state as a list and emit lazy-list items. Kinds 20 and 21 measure layout, and
 * any other kind also persists the biometry flag.
 */
package app.ar.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import app.catalog.AuthPrefs
import app.ui.common.ListKey
import app.ui.lists.IndexedListRow
import app.ui.lists.ListRow

/**
 * Callback that stores what it receives in a Compose state, or fills a lazy list from that state;
 * [kind] picks the variant.
 */
class StateSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The cast throws ClassCastException on a mismatched type before the state is changed.
            0 -> ((value) as Boolean).also { state.value = it }
            // copy keeps every other filter field, and this requires the state to already hold an
            // ARFilter.
            1 -> state.value = ((state.value) as ARFilter).copy(onlyFree = (value) as Boolean)
            2 -> state.value = (value) as Boolean
            3 -> ((value) as String).also { state.value = it }
            4 -> ((value) as String).also { state.value = it }
            5 -> ((value) as String).also { state.value = it }
            6 -> ((value) as String).also { state.value = it }
            7 -> ((value) as Boolean).also { state.value = it }
            8 -> ((value) as String).also { state.value = it }
            9 -> ((value) as Boolean).also { state.value = it }
            10 -> ((value) as Boolean).also { state.value = it }
            11 -> ((value) as String).also { state.value = it }
            // `!!` throws NullPointerException if the list state is null. Items here are keyed by
            // the given ListKey.
            12 -> (value as LazyListScope).items((state.value as List<Any?>?)!!, key = ListKey(15)) { item -> ListRow(2, item) }
            // Rows get the shared state and an index instead of the item, so each row reads its
            // own entry.
            13 -> (value as LazyListScope).items((state.value as List<Any?>?)!!.size) { index -> IndexedListRow(0, state, index) }
            14 -> (value as LazyListScope).items((state.value as List<Any?>?)!!, key = ListKey(16)) { item -> ListRow(0, item) }
            15 -> (value as LazyListScope).items((state.value as List<Any?>?)!!, key = ListKey(17)) { item -> ListRow(1, item) }
            16 -> ((value) as String).also { state.value = it }
            17 -> ((value) as String).also { state.value = it }
            18 -> ((value) as String).also { state.value = it }
            19 -> ((value) as Boolean).also { state.value = it }
            // Top edge of the element within the root layout.
            20 -> ((value) as LayoutCoordinates).also { state.value = it.findRootCoordinates().localBoundingBoxOf(it, true).top }
            21 -> ((value) as LayoutCoordinates).also { state.value = it.findRootCoordinates().localBoundingBoxOf(it, true) }
            // A null value is stored as is, clearing the saved bounds.
            22 -> state.value = (value) as Rect?
            else -> ((value) as Boolean).also { state.value = it; AuthPrefs.getPrefs().edit().putBoolean("biometry", it).apply() }
        }
    }
}
