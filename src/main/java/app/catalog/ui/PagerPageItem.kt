/*
 * Supplies pager page content: each page index picks one image URL and shows it cropped to fill
 * the page.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.image.NetworkImage

/**
 * page indexes imageUrls directly, so the pager needs no more pages than URLs; a placeholderRes of
 * 0 means no placeholder painter.
 */
fun PagerPageItem(
    imageUrls: List<String>,
    placeholderRes: Int,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val url = imageUrls[page]
    NetworkImage(
        url,
        Modifier.fillMaxSize(),
        if (placeholderRes != 0) painterResource(placeholderRes) else null,
        ContentScale.Crop,
    )
}
