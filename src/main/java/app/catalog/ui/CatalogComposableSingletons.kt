package app.catalog.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Composable lambdas the lowered flat screen passes as slot contents. */
object CatalogComposableSingletons {
    /** The flat screen's request button label. */
    @JvmField
    val requestButtonContent: @Composable RowScope.() -> Unit = { ButtonContent.keepRequestButton(this) }
}
