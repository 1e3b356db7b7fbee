package app.catalog.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Colours and sizes of the project and flat screens (only the members they read).

object Palette {
    val availableTagBackground = Color(0xFFE3F1E4)
    val heading = Color(0xFF1F1F1F)
    val onSurface = Color(0xFF1F1F1F)
    val primary = Color(0xFFB4552D)
    val sheetBackground = Color(0xFFFFFFFF)
    val surface = Color(0xFFFFFFFF)
    val tagBackground = Color(0xFFF0ECE6)
    val tagText = Color(0xFF6E6A65)
}

object TextColors {
    val hint = Color(0xFF8C8680)
    val secondary = Color(0xFF6E6A65)
}

object TextSizes {
    val body = 15.sp
    val headline = 22.sp
    val large = 24.sp
    val small = 13.sp
    val title = 18.sp
}

val PlaceholderGradientEnd = Color(0xFF8A3E1F)
val PlaceholderGradientStart = Color(0xFFD9A37E)
val ProjectInfoTextSize = 14.sp
val ProjectTitleTextSize = 24.sp
