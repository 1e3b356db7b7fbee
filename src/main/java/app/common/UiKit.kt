/*
 * Holds one composable card that stacks four text lines in a full-width column, with only the
 * title in bold.
 */
package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object UiKit {
    /** A tappable card of a title, a subtitle and two detail lines (ScreenContent3's fourth variant). */
    @JvmStatic
    @Composable
    fun DetailCard(title: String, subtitle: String, first: String, second: String, onClick: () -> Unit) {
        // clickable comes before padding, so a tap anywhere on the card counts, including the 16
        // dp margin and not just the text area.
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(subtitle)
            Text(first)
            Text(second)
        }
    }
}
