package app.catalog

import androidx.compose.ui.graphics.Color

/** The app's colours (cards, accents, status marks). */
object AppStyle {
    val accent = Color(0xFFB4552D)
    val success = Color(0xFF2E7D4F)
    val surface = Color(0xFFFFFFFF)
    val surfaceVariant = Color(0xFFF1F0ED)
    val border = Color(0xFFCFCBC4)
    val divider = Color(0xFFE3E0DA)
    val cardBackground = Color(0xFFFFFFFF)
    val cardBorder = Color(0xFFE3E0DA)
    val textPrimary = Color(0xFF1E1E1E)
    val textTitle = Color(0xFF1E1E1E)
}
