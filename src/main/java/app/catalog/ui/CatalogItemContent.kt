/*
 * Draws one catalog card of fixed height, layered bottom to top: a background, a darkening scrim,
 * the project title with tagline and starting price at bottom-left, and page dots at bottom-right.
 * The background is the first that applies from a swipeable image pager, a remote cover URL, a
 * local drawable cover, or a gradient placeholder. The drawable id resolved from meta is passed
 * both to each pager page and to the remote image. One pager state is shared by the pager, the
 * auto-scroll effect and the dots, so the highlighted dot follows the page on screen.
 */
package app.catalog.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.ProjectMeta
import app.ui.image.NetworkImage
import app.catalog.ui.theme.PlaceholderGradientEnd
import app.catalog.ui.theme.PlaceholderGradientStart
import app.catalog.ui.theme.ProjectInfoTextSize
import app.catalog.ui.theme.ProjectTitleTextSize
import ooo.eristavi.client.core.CatalogProject

/**
 * height is read as dp, so 240f gives a card 240 dp tall that fills the row's width.
 */
@Composable
fun LazyItemScope.CatalogItemContent(
    meta: ProjectMeta?,
    images: List<Any?>,
    height: Float,
    context: Context,
    project: CatalogProject,
) {
    // getIdentifier returns 0 when no drawable has that name, and a null meta or coverRes also
    // gives 0. Below, 0 means "no local cover".
    val coverRes = meta?.coverRes?.let { name ->
        context.resources.getIdentifier(name, "drawable", context.packageName)
    } ?: 0

    // Remembered before any branch, so it exists even for an empty list; the page count lambda
    // reads the current image count.
    val pagerState = rememberPagerState { images.size }
    // Auto-scrolling runs only with two or more images; keyed on pagerState, the effect restarts
    // only when that state object changes, not on each recomposition.
    if (images.size > 1) {
        LaunchedEffect(pagerState) {
            PagerAutoScroll(pagerState, images)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),
    ) {
        // A non-empty image list takes priority over both the remote cover and the local drawable.
        if (images.isNotEmpty()) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                PagerPageItem(images as List<String>, coverRes)(this, page)
            }
        } else {
            // With no images, a cover URL from meta is tried first.
            val mediaUrl = meta?.coverUrl
            if (mediaUrl != null) {
                // Gets the local drawable painter when one resolved, otherwise null.
                NetworkImage(
                    mediaUrl,
                    Modifier.fillMaxSize(),
                    if (coverRes != 0) painterResource(id = coverRes) else null,
                    ContentScale.Crop,
                )
            } else if (coverRes != 0) {
                Image(
                    painter = painterResource(id = coverRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // With neither URL nor drawable, a diagonal two-colour gradient fills the card.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Brush.linearGradient(listOf(PlaceholderGradientStart, PlaceholderGradientEnd))),
                )
            }
        }

        // Drawn after the background, so it covers it: clear down to 60% of the height, then
        // fading to 45% black at the bottom edge behind the white text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.6f to Color.Transparent,
                        1f to Color.Black.copy(alpha = 0.45f),
                    ),
                ),
        )

        // Declared after the scrim, so the text is drawn on top of it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(20.dp),
        ) {
            Text(
                text = project.shortName(),
                color = Color.White,
                fontSize = ProjectTitleTextSize,
                fontWeight = FontWeight.SemiBold,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // With no project meta this is an empty string, which still takes a slot in the
                // spaced row.
                Text(
                    text = meta?.tagline ?: "",
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = ProjectInfoTextSize,
                )

                // The price label is shown only when minFreePrice returns non-null; the value goes
                // to formatPrice as a Double, prefixed with the Russian word for "from".
                project.minFreePrice()?.let { price ->
                    Text(
                        text = "от ${formatPrice(price.toDouble())}",
                        color = Color.White,
                        fontSize = ProjectInfoTextSize,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        // Page indicator dots, the current page drawn opaque
        if (images.size > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // One 7 dp dot per image; reading currentPage here updates the dots as pages
                // change, e.g. with 3 images on page 1 the middle dot is white and the others 45%
                // white.
                images.indices.forEach { index ->
                    Box(
                        modifier = Modifier
                            .size(7.dp)
                            .clip(CircleShape)
                            .background(
                                if (index == pagerState.currentPage) Color.White else Color.White.copy(alpha = 0.45f),
                            ),
                    )
                }
            }
        }
    }
}
