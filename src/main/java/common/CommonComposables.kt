package common

import androidx.compose.runtime.Composable

object CommonComposables {
    /** Reached only through app.ar.support.ArComposableBlock kinds above 4, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun DualActionContent(@Suppress("UNUSED_PARAMETER") first: () -> Unit, @Suppress("UNUSED_PARAMETER") second: () -> Unit) {
    }
}
