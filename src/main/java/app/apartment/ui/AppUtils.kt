package app.apartment.ui

import androidx.compose.runtime.Composable

object AppUtils {

    /** Reached only through ButtonLambdas (AccountFieldLambdas kind 15), which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun render() {
    }
}
