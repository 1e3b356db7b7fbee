/*
 * Provides the placeholder for the review video section when there is no video: a fixed 16:9 block
 * with rounded corners in the surface colour.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.theme.AppColors

/**
 * The review video section's body while the showcase names no review video: a plain placeholder where the video
 * goes. Neither navigator nor kind changes it.
 */
class ReviewFallbackContent(private val navigator: NavHostController, private val kind: Int) {
    /**
     * The width fills the parent after 16 dp of padding and the height follows the 16:9 ratio, so
     * 328 dp wide gives 184.5 dp tall. clip comes before background so the fill takes the rounded
     * shape.
     */
    val content: @Composable () -> Unit = {
        Box(Modifier.padding(16.dp).fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(16.dp)).background(AppColors.Surface))
    }
}
