/*
 * A no-argument callback that runs one of three actions chosen by kind. Kind 0 clears the focused
 * apartment and room and removes their stored keys. Kind 1 flips occlusion. Any other value
 * promotes the current selection to the focus. Each action writes to the "eristavi.ar" preferences
 * with asynchronous apply.
 */
package app.ar.support

import android.content.Context
import ooo.eristavi.client.ar.ArProjectViewModel

/** AR screen actions that change the view model state and persist the result; [kind] picks the action. */
class ArActionRunner(
    private val viewModel: ArProjectViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> run { viewModel.focusedApartment.value = null; viewModel.roomType.value = null; context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE).edit()
                .remove(viewModel.minePreferenceKey()).remove(viewModel.minePreferenceKey() + ".room").apply() }
            // The new value is computed once, so the stored flag always equals the state that was
            // just set.
            1 -> run { val enabled = !viewModel.occlusionEnabled.value; viewModel.occlusionEnabled.value = enabled; context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE)
                .edit().putBoolean("ar.occlusion", enabled).apply() }
            else -> run {
                // With nothing selected, this action does nothing.
                viewModel.selectedApartment.value?.let { apartment ->
                    viewModel.focusedApartment.value = apartment
                    // The room falls back to LIVING when selectedRoom is unset.
                    val room = viewModel.selectedRoom.value ?: RoomType.LIVING; viewModel.roomType.value = room
                    // roomType is read after it is assigned, so the stored room code is LIVING
                    // when no room was picked.
                    context.getSharedPreferences("eristavi.ar", Context.MODE_PRIVATE).edit().putString(viewModel.minePreferenceKey(), apartment.id)
                        .putString(viewModel.minePreferenceKey() + ".room", viewModel.roomType.value?.code).apply()
                    // The selection is cleared only after the focus and its preferences are
                    // written.
                    viewModel.selectedApartment.value = null; viewModel.selectedRoom.value = null
                }
            }
        }
    }
}
