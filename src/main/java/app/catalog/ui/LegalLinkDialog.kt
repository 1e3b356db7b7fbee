/*
 * Draws a clickable title in the accent colour that hands its URL to the composition's UriHandler,
 * which on Android opens it in another app such as the browser.
 */
package app.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import theme.AppStyle

object LegalLinkDialog {

    /** One legal document of the profile: its title, opening [url] in the browser. */
    @JvmStatic
    @Composable
    fun link(title: String, url: String) {
        val uriHandler = LocalUriHandler.current
        Text(title, Modifier.clickable { uriHandler.openUri(url) }.padding(vertical = 6.dp), color = AppStyle.accent)
    }
}
