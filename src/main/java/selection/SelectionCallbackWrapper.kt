/*
 * Passes each of the four ActionMode.Callback methods straight to the wrapped callback and returns
 * its result unchanged. The text view is kept as a public property, but none of the forwarding
 * methods read it.
 */
package selection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

/** Selection action-mode callback wrapped for the text view (API 27 and below); it forwards every call. */
class SelectionCallbackWrapper(private val callback: ActionMode.Callback, val view: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = callback.onCreateActionMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = callback.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = callback.onActionItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
}
