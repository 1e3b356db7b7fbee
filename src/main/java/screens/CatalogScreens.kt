package screens

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.catalog.ui.LookupKey

object CatalogScreens {

    /** A message with its title and one acknowledging button, which runs [confirmAction]. */
    @JvmStatic
    @Composable
    fun confirmDialog(title: String, message: String, confirmAction: () -> Unit = {}) {
        AlertDialog(
            onDismissRequest = confirmAction,
            confirmButton = { TextButton(onClick = confirmAction) { LookupKey.key.invoke(this, currentComposer, 0) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }
}
