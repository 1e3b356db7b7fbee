package app.catalog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Colours and sizes of the document rows and the AR sheets (only the members they read).

object AppStyle {
    val accent = Color(0xFFB4552D)
    val cardBackground = Color(0xFFFFFFFF)
    val cardBorder = Color(0xFFE6E0D8)
    val muted = Color(0xFF8C8680)
    val onAccent = Color(0xFFFFFFFF)
    val surface = Color(0xFFF4F1EC)
    val text = Color(0xFF1F1F1F)
    val textPrimary = Color(0xFF1F1F1F)
}

object AppTextColors {
    val inactive = Color(0xFF9E9891)
    val secondary = Color(0xFF6E6A65)
}

object AppTextSizes {
    val body = 15.sp
    val bodyLineHeight = 21.sp
    val caption = 12.sp
    val heading = 20.sp
    val small = 13.sp
    val title = 16.sp
}
