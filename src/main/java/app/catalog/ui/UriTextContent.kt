/*
 * Shows one of four views for a text value chosen by kind. Kind 0 URI-decodes the text and embeds,
 * full size, the View built by ContentFactory. Kinds 1, 2 and any other pass the text to the
 * payments, documents or project tabs.
 */
package app.catalog.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class UriTextContent(
    private val text: String,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            // The factory's result is cast to View, so the call must return one.
            0 -> AndroidView(factory = { ContentFactory(Uri.decode(text), 1)(it) as View }, modifier = Modifier.fillMaxSize())
            1 -> PaymentsTab(text)
            2 -> DocumentsTab(text)
            else -> ProjectTabs(text)
        }
    }
}
