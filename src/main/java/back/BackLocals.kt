package back

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.compositionLocalOf

/** Composition local consulted first for the back dispatcher owner; unprovided, the view tree and context are searched. */
object BackLocals {
    @JvmField
    val dispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }
}
