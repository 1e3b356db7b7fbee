package app.catalog

import androidx.compose.ui.graphics.Color

/** Secondary text colours. */
object AppTextColors {
    val secondary = Color(0xFF66625C)
    val muted = Color(0xFF9A958E)
    val inactive = Color(0xFF9E9891)
}
