/*
 * Holds one text colour as a static Long, the bits of a Compose Color's packed value.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Text colours as lowered code passes them: the packed value of a Compose Color. */
object TextColors {
    @JvmField val secondary: Long = Color(0xFF6E6F75).value.toLong()
}
