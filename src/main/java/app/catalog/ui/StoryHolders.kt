/*
 * Keeps fixed composable pieces for the region menu and the story sheet as object fields, so every
 * composition reuses the same lambda instances. It also draws a placeholder card in place of a
 * story photo.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.catalog.AppStyle

// Holders the region menu and the story sheet of ScreenLambda2 read.

/** The region menu's items: RegionResetAction 0 (chelyabinsk) and 1 (oblast). */
object CatalogMenuContent {
    val firstItemText: @Composable () -> Unit = { Text("Челябинск") }
    val secondItemText: @Composable () -> Unit = { Text("Челябинская область") }
}

/** The story sheet's button. */
object StorySheetContent {
    val buttonLabel: @Composable RowScope.() -> Unit = { Text("Подобрать квартиру") }
}

/** A photo of the story sheet named [photo]: the app ships no photos, so a plain card [height] tall stands in. */
@Composable
fun SelectedApartmentCard(@Suppress("UNUSED_PARAMETER") photo: String, height: Dp) {
    // The photo name is ignored, so every call draws the same full-width surface box of the given
    // height. Clipping comes before the background so the rounded corners show.
    Box(Modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(18.dp)).background(AppStyle.surface))
}
