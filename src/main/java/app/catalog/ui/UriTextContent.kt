package app.catalog.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import app.catalog.web.EmbeddedView

class UriTextContent(
    private val text: String,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            // Only the embedded view gets the text URI-decoded. The tabs receive it unchanged.
            0 -> EmbeddedView(Uri.decode(text))
            1 -> PaymentsTab(text)
            2 -> DocumentsTab(text)
            else -> ProjectTabs(text)
        }
    }
}
