/*
 * Adapts ListItemContent to draw a single row, either from one loose item or from a list held in
 * Compose state, at a given index.
 */
package app.ui.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.catalog.ui.ListItemContent

/** One cabinet row of [item] drawn as ListItemContent draws rows of [kind] (0 feed, 1 news, else payment). */
@Composable
fun ListRow(kind: Int, item: Any?) {
    // item!! throws NullPointerException on null, and the one-element list makes 0 the only valid
    // index.
    ListItemContent(listOf(item!!), kind)(Unit, 0)
}

/** Row [index] of the list held by [items], drawn as ListItemContent draws rows of [kind]. */
@Composable
fun IndexedListRow(kind: Int, items: MutableState<Any?>, index: Int) {
    @Suppress("UNCHECKED_CAST")
    ListItemContent(items.value as List<Any>, kind)(Unit, index)
}
