/*
 * Top-level colours and sizes read by Compose code, plus one size packed ahead of time for Java
 * callers. Every colour has an FF alpha byte, so all are opaque.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import theme.packedSp

// Colours and sizes of the construction tabs and the account screen (only the members they read).

val AccentColor = Color(0xFFB4552D)
val BodyFontSize = 15.sp
val PlaceholderColor = Color(0xFFB5AFA7)
val PrimaryTextColor = Color(0xFF1F1F1F)
val SecondaryTextColor = Color(0xFF6E6A65)
val SurfaceColor = Color(0xFFF4F1EC)
val TabFontSize = 14.sp
val TabSelectedBackground = Color(0xFFB4552D)
val TabSelectedText = Color(0xFFFFFFFF)

/**
 * Change bodyTextSize together with BodyFontSize, since nothing ties the two values.
 */
object AppDimens {
    /** 15.sp packed as TextUnit keeps it, for Java's lowered Text. */
    @JvmField
    val bodyTextSize: Long = packedSp(15f)
}
