/*
 * Holds the colours and text sizes of the project and flat screens.
 */
package app.catalog.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import theme.packedSp

// Colours and sizes of the project and flat screens (only the members they read). The lowered code of
// CatalogUiHelpers passes a colour and a size as packed longs (Color.value; a TextUnit in sp: unit type 1 in the
// high word): those members are Long fields.

object Palette {
    @JvmField val availableTagBackground: Long = Color(0xFFE3F1E4).value.toLong()
    @JvmField val heading: Long = Color(0xFF1F1F1F).value.toLong()
    @JvmField val onSurface: Long = Color(0xFF1F1F1F).value.toLong()
    @JvmField val primary: Long = Color(0xFFB4552D).value.toLong()
    @JvmField val sheetBackground: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val surface: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val tagBackground: Long = Color(0xFFF0ECE6).value.toLong()
    @JvmField val tagText: Long = Color(0xFF6E6A65).value.toLong()
}

object TextColors {
    @JvmField val hint: Long = Color(0xFF8C8680).value.toLong()
    @JvmField val secondary: Long = Color(0xFF6E6A65).value.toLong()
}

object TextSizes {
    /**
     * packedSp turns a size in sp into the same long form; each value is computed once, when the
     * object is first used.
     */
    @JvmField val body: Long = packedSp(15f)
    @JvmField val headline: Long = packedSp(22f)
    @JvmField val large: Long = packedSp(24f)
    @JvmField val small: Long = packedSp(13f)
    @JvmField val title: Long = packedSp(18f)
}

/**
 * These four stay as ordinary Color and TextUnit values, for code that takes those types directly.
 */
val PlaceholderGradientEnd = Color(0xFF8A3E1F)
val PlaceholderGradientStart = Color(0xFFD9A37E)
val ProjectInfoTextSize = 14.sp
val ProjectTitleTextSize = 24.sp
