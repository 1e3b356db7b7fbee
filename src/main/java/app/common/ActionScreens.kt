/*
 * Two composables that take an action lambda and draw nothing: their bodies are empty, so the
 * lambda is never called from here.
 */
package app.common

import androidx.compose.runtime.Composable

object ActionScreens {
    /** Reached only through ComposeScreenStep mode 4, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun ActionScreen(@Suppress("UNUSED_PARAMETER") action: () -> Unit) {
    }

    /** Reached only through ComposeScreenStep modes above 4, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun ActionDialog(@Suppress("UNUSED_PARAMETER") action: () -> Unit) {
    }
}
