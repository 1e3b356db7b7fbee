/*
 * Holds an empty composable render that draws nothing and takes no space.
 */
package app.catalog.ui

import androidx.compose.runtime.Composable

object CatalogFooter {

    /** Reached only through ButtonLambdas (AccountFieldLambdas kind 14), which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun render() {
    }
}
