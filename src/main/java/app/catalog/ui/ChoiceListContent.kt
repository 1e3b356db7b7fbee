/*
 * Holds an empty composable renderTitle that ignores its text and size and draws nothing.
 */
package app.catalog.ui

import androidx.compose.runtime.Composable

object ChoiceListContent {
    /** Reached only through TitledContent, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun renderTitle(@Suppress("UNUSED_PARAMETER") text: String, @Suppress("UNUSED_PARAMETER") size: Float) {
    }
}
