/*
 * Lays out a screen as a title row above the caller's content, filling all the space it is given.
 */
package app.catalog.ui

import app.catalog.AppStyle
import app.catalog.AppTextSizes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

object ProjectDialogs {

    /** A screen under a title bar: the back arrow (when [enabled]) returns to the previous screen. */
    @JvmStatic
    @Composable
    fun titledScreen(title: String, navController: NavHostController, enabled: Boolean = true, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // With enabled false the row holds only the title, and this bar offers no way
                // back.
                if (enabled) {
                    // popBackStack drops the current destination from the back stack, which shows
                    // the destination below it.
                    TextButton(onClick = { navController.popBackStack() }) { Text("‹", color = AppStyle.accent, fontSize = AppTextSizes.heading) }
                }
                Text(title, color = AppStyle.textPrimary, fontSize = AppTextSizes.title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 12.dp))
            }
            // The content sits under the bar in the same Column, so it gets the height the bar
            // leaves.
            content()
        }
    }
}
