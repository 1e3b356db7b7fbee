package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// The app's colours and text sizes as the quiz, catalog and account screens name them (only the members they read).
// Java's lowered Text takes a colour and a size as packed longs: those members are Long fields.

object AppColors {
    val accent = Color(0xFFB4552D)
    val cardBackground = Color(0xFFFFFFFF)
    val cardBorder = Color(0xFFE6E0D8)
    val textPrimary = Color(0xFF1F1F1F)
}

object FontSizes {
    val body = 15.sp
    val caption = 12.sp
    val cardTitle = 16.sp
    val heading = 22.sp
    val title = 18.sp
    val price = 17.sp
}

object Palette {
    val accent = Color(0xFFB4552D)
    val border = Color(0xFFE6E0D8)
    val borderMuted = Color(0xFFC9C2B8)
    val surface = Color(0xFFFFFFFF)
    val surfaceMuted = Color(0xFFF4F1EC)
    val textPrimary = Color(0xFF1F1F1F)
}

object TextColors {
    val secondary = Color(0xFF6E6A65)
}

object AppStyle {
    val accent = Color(0xFFB4552D)

    /** Color(0xFF1F1F1F).value. */
    @JvmField
    val titleColor: Long = (0xFF1F1F1FL shl 32)
}

object AppPalette {
    val textSecondary = Color(0xFF6E6A65)
}

object AppConfig {
    val bodyFontSize = 15.sp
    val buttonFontSize = 16.sp

    /** 20.sp packed as TextUnit keeps it (unit Sp in the high word, the float's bits in the low one). */
    @JvmField
    val titleSize: Long = 0x1_0000_0000L or (20f.toRawBits().toLong() and 0xFFFFFFFFL)
}
