/*
 * Two composables for scrolling containers: one row of a vertical milestone timeline and one
 * banner page of a pager. MilestoneItem reads the whole milestone list through a State, so it can
 * pick its own entry and also know whether it is the last one, which decides the connector; a
 * milestone's done date alone drives every completed-state visual. BannerPage takes a plain list
 * and a page index and stacks a background, an optional cropped image, a white gradient and a
 * narrow text column inside one Box.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.image.NetworkImage
import app.catalog.theme.AppStyle
import app.catalog.theme.AppTextColors
import app.catalog.theme.AppTextSizes
import app.catalog.format.formatDate
import ooo.eristavi.client.core.Milestone

// Timeline row of one milestone: status circle with a connector to the next one, then title, dates and key badge.
@Composable
fun LazyItemScope.MilestoneItem(
    milestones: State<List<Milestone>?>,
    index: Int
) {

    // The list must be non-null and index within its bounds, because both !! and indexing throw
    // otherwise.
    val milestone = milestones.value!![index]

    // A milestone counts as finished only when done is set; this flag picks the circle fill, the
    // check mark and the connector colour.
    val ok = milestone.done != null

    Row {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // When finished, the fill and border are both the success colour; otherwise the
            // surface fill shows inside a border-coloured ring with no mark.
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(if (ok) AppStyle.success else AppStyle.surface)
                    .border(2.dp, if (ok) AppStyle.success else AppStyle.border, CircleShape),
                contentAlignment = Alignment.Center
            ) {

                if (ok) {
                    Text(
                        text = "✓",
                        color = AppStyle.surface,
                        fontSize = AppTextSizes.small
                    )
                }

            }

            // Connector line, not drawn after the last milestone
            if (index < milestones.value!!.size - 1) {
                // The colour follows this milestone, not the next one, so a line leaving a done
                // step is green even if the next step is open. The height is fixed at 44dp plus
                // 2dp padding above and below, independent of the text column's height. With 3
                // milestones, indices 0 and 1 draw a line and index 2 does not.
                Box(
                    modifier = Modifier
                        .padding(vertical = 2.dp)
                        .size(width = 2.dp, height = 44.dp)
                        .background(if (ok) AppStyle.success else AppStyle.divider)
                )
            }

        }

        Spacer(
            modifier = Modifier.size(
                14.dp
            )
        )

        // The 18dp bottom padding is what separates consecutive rows; 3dp separates the title,
        // dates and badge.
        Column(

            modifier = Modifier.padding(
                bottom = 18.dp
            ),
            verticalArrangement = Arrangement.spacedBy(3.dp)

        ) {

            val isKey = milestone.isKey

            Text(
                text = milestone.title,
                color = AppStyle.textTitle,
                fontSize = AppTextSizes.title,
                fontWeight = if (isKey) FontWeight.Bold else FontWeight.Medium
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // The planned date is always shown; the done date follows only for finished
                // milestones.
                Text(
                    text = "План: ${formatDate(milestone.planned)}",
                    color = AppTextColors.muted,
                    fontSize = AppTextSizes.small
                )

                // Copied into a local val so that the null check smart-casts it to non-null for
                // formatDate.
                val done = milestone.done

                if (done != null) {

                    Text(
                        text = "Готово: ${formatDate(done)}",
                        color = AppStyle.success,
                        fontSize = AppTextSizes.small,
                        fontWeight = FontWeight.SemiBold
                    )

                }

            }

            if (isKey) {

                // Because clip comes before background, the badge is rounded; padding after
                // background keeps the spacing inside the coloured area.
                Text(
                    text = "Ключевой этап",
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(AppStyle.surfaceVariant)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = AppStyle.textPrimary,
                    fontSize = AppTextSizes.small,
                    fontWeight = FontWeight.SemiBold
                )

            }

        }

    }
}

// One pager page: optional image under a fading overlay, then title and subtitle on the left side.
@Composable
fun PagerScope.BannerPage(
    banners: List<HomeBanner>,
    page: Int
) {

    // page must be a valid index into banners, or this throws.
    val banner = banners[page]

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(if (banner.isCrane) Color(0xFFE9EDF9) else AppStyle.surfaceVariant)
    ) {

        val imageUrl = banner.image

        if (imageUrl != null) {

            NetworkImage(imageUrl, Modifier.fillMaxSize(), null, ContentScale.Crop)

            // The white overlay is 0.96 opaque at the left edge, 0.88 at 55% of the width and
            // transparent from 90%, so the image shows clearly only on the right.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            0.0f to Color.White.copy(alpha = 0.96f),
                            0.55f to Color.White.copy(alpha = 0.88f),
                            0.9f to Color.White.copy(alpha = 0.0f)
                        )
                    )
            )

        }

        // The text takes 58% of the width, staying mostly over the near-opaque part of the
        // gradient; on a 360dp card that is about 209dp, or about 173dp after the 18dp padding on
        // each side.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.58f)
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {

            Text(
                text = banner.title,
                color = AppStyle.textPrimary,
                fontSize = AppTextSizes.headline,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = banner.subtitle,
                color = AppTextColors.secondary,
                fontSize = AppTextSizes.body
            )

        }

    }
}
