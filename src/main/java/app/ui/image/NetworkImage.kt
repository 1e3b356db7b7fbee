/*
 * Wraps AsyncImage for callers that have only a url. The image has no content description, so
 * accessibility services skip it, and one placeholder painter serves both while loading and on
 * error.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** An image loaded from url by Coil; placeholder (may be null) shows while loading and on failure. */
@Composable
fun NetworkImage(url: String, modifier: Modifier, placeholder: Painter?, contentScale: ContentScale) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}
