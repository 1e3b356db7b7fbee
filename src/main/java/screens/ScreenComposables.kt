/*
 * Two composable functions, exposed as static methods for Java callers. Each takes a view model or
 * navigation controller plus a callback, and each has an empty body, so a call composes nothing
 * and reads none of its arguments.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.catalog.CatalogViewModel

object ScreenComposables {
    /** Reached only through app.ar.support.ArComposableBlock kind 3, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun CatalogContent(@Suppress("UNUSED_PARAMETER") viewModel: CatalogViewModel, @Suppress("UNUSED_PARAMETER") action: () -> Unit) {
    }

    /** Reached only through app.ar.support.ArComposableBlock kind 4, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun NavigatorContent(@Suppress("UNUSED_PARAMETER") navController: NavController, @Suppress("UNUSED_PARAMETER") callback: (Any?) -> Unit) {
    }
}
