package app.catalog.theme

import androidx.compose.ui.graphics.Color
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes

// The card colours and sizes of the feed, news and payment rows, taken from AppStyle.
val CardBackground = AppStyle.cardBackground
val CardBorder = AppStyle.cardBorder
val TitleColor = AppStyle.textTitle
val SecondaryText = AppTextColors.secondary
val MutedText = AppTextColors.muted
val PaidColor = AppStyle.success
val PriceColor = Color(0xFF1E1E1E)
val TitleTextSize = AppTextSizes.title
val BodyTextSize = AppTextSizes.body
val SmallTextSize = AppTextSizes.small
