/*
 * Splits colours and sizes over four objects. Only the @JvmField members are plain static Longs.
 * AppStyle.accent, AppPalette.textSecondary and the two AppConfig sp sizes remain typed Color and
 * TextUnit values read through getters. titleSize reuses packedSp from this package.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Colours and text sizes that the catalog's apartment cards and the account screens name (only the members they read).
// Lowered code passes a colour and a size as packed longs (Color.value; a TextUnit in sp: unit type 1 in the high
// word): those members are Long fields.

object AppColors {
    @JvmField val accent: Long = Color(0xFFB4552D).value.toLong()
    @JvmField val cardBackground: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val cardBorder: Long = Color(0xFFE3DED8).value.toLong()
    @JvmField val textPrimary: Long = Color(0xFF2A2C33).value.toLong()
}

object AppStyle {
    val accent = Color(0xFFB4552D)

    @JvmField
    val titleColor: Long = Color(0xFF2A2C33).value.toLong()
}

object AppPalette {
    val textSecondary = Color(0xFF6E6F75)
}

object AppConfig {
    val bodyFontSize = 15.sp
    val buttonFontSize = 16.sp

    @JvmField
    val titleSize: Long = packedSp(20f)
}
