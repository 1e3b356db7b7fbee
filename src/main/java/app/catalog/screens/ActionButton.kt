/*
 * Draws a full-width rounded card in the accent colour with a bold title and a subtitle. The whole
 * card calls onClick.
 */
package app.catalog.screens

import app.catalog.AppStyle
import app.catalog.AppTextSizes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The quiz banner of the catalog: a card that starts the flat quiz. */
@Composable
fun ActionButton(onClick: () -> Unit) {
    // Modifier order matters here. The outer padding lies outside the clip and the click area, so
    // the gap around the card ignores taps. clip comes before background, so the fill takes the
    // rounded shape. The last padding sits inside the click area, so the card's inner margin
    // reacts to taps too.
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppStyle.accent)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Подбор квартиры", color = AppStyle.onAccent, fontSize = AppTextSizes.title, fontWeight = FontWeight.Bold)
        Text("Пять вопросов — и мы покажем подходящие квартиры", color = AppStyle.onAccent, fontSize = AppTextSizes.body)
    }
}
