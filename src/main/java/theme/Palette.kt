/*
 * Holds six colours as static Long fields. Each is the packed ULong value of a Compose Color built
 * from an ARGB literal, with its bits reinterpreted by toLong.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours as lowered code passes them: the packed value of a Compose Color. */
object Palette {
    @JvmField val accent: Long = Color(0xFFB4552D).value.toLong()
    @JvmField val border: Long = Color(0xFFE3DED8).value.toLong()
    @JvmField val borderMuted: Long = Color(0xFFC9C3BC).value.toLong()
    @JvmField val surface: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val surfaceMuted: Long = Color(0xFFF4F1ED).value.toLong()
    @JvmField val textPrimary: Long = Color(0xFF2A2C33).value.toLong()
}
