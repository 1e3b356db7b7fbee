package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Colours and sizes of the request sheet, the project page and the AR windows (only the members they read).

object BrandColors {
    val Accent = Color(0xFFB4552D)
    val Muted = Color(0xFF8C8680)
}

object TextColors {
    val Body = Color(0xFF1F1F1F)
    val Hint = Color(0xFF8C8680)
}

object TextSizes {
    val Body = 15.sp
    val Caption = 12.sp
    val Headline = 22.sp
    val Subtitle = 14.sp
    val Title = 18.sp
}

object AppColors {
    val Accent = Color(0xFFB4552D)
    val Chevron = Color(0xFFB5AFA7)
    val Ink = Color(0xFF1F1F1F)
    val Link = Color(0xFF1E63B5)
    val OnAccent = Color(0xFFFFFFFF)
    val Surface = Color(0xFFF4F1EC)
}

object AppTextColors {
    val Muted = Color(0xFF8C8680)
}

object AppTextSizes {
    val Body = 15.sp
    val Caption = 12.sp
    val Heading = 20.sp
    val Large = 24.sp
    val Small = 13.sp
    val Title = 18.sp
}

/** The window colour of the buyer's own flat in AR. */
val MineWindowColor = Color(0xFF2E7D32)
