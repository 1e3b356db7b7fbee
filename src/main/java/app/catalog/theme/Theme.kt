/*
 * Holds colour and text-size constants as top-level values and in several objects. The same values
 * recur under different names, for example border, divider, AppColors.Border and CardBorder, so
 * each name can be changed on its own.
 */
package app.catalog.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Colours and sizes of the cabinet screens (only the members they read).

object AppStyle {
    /**
     * border and divider hold one value but are separate properties, so a screen reading one is
     * unaffected by a change to the other.
     */
    val border = Color(0xFFE6E0D8)
    val divider = Color(0xFFE6E0D8)
    val success = Color(0xFF2E7D32)
    val surface = Color(0xFFFFFFFF)
    val surfaceVariant = Color(0xFFF4F1EC)
    val textPrimary = Color(0xFF1F1F1F)
    val textTitle = Color(0xFF1F1F1F)
}

object AppTextColors {
    val muted = Color(0xFF8C8680)
    val secondary = Color(0xFF6E6A65)
}

object AppTextSizes {
    /**
     * Sizes are in sp, so they scale with the user's font-size setting.
     */
    val body = 15.sp
    val headline = 22.sp
    val small = 13.sp
    val title = 18.sp
}

object AppColors {
    val Accent = Color(0xFFB4552D)
    val Border = Color(0xFFE6E0D8)
    val CardBackground = Color(0xFFFFFFFF)
    val TextPrimary = Color(0xFF1F1F1F)
}

object FontSizes {
    val Body = 15.sp
    val Small = 13.sp
}

object TextColors {
    val Secondary = Color(0xFF6E6A65)
}

/**
 * TitleTextSize is 16.sp while AppTextSizes.title is 18.sp, so the two title sizes differ.
 */
val BodyTextSize = 15.sp
val CardBackground = Color(0xFFFFFFFF)
val CardBorder = Color(0xFFE6E0D8)
val MutedText = Color(0xFF8C8680)
val PaidColor = Color(0xFF2E7D32)
val PriceColor = Color(0xFFB4552D)
val SecondaryText = Color(0xFF6E6A65)
val SmallTextSize = 13.sp
val TitleColor = Color(0xFF1F1F1F)
val TitleTextSize = 16.sp
