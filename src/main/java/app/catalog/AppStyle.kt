package app.catalog

import androidx.compose.ui.graphics.Color

/** The app's colours (cards, accents, status marks, document rows, AR sheets). */
object AppStyle {
    val accent = Color(0xFFB4552D)
    val success = Color(0xFF2E7D4F)
    val surface = Color(0xFFF4F1EC)
    val surfaceVariant = Color(0xFFF1F0ED)
    val border = Color(0xFFCFCBC4)
    val divider = Color(0xFFE3E0DA)
    val cardBackground = Color(0xFFFFFFFF)
    val cardBorder = Color(0xFFE6E0D8)
    val muted = Color(0xFF8C8680)
    val onAccent = Color(0xFFFFFFFF)
    val text = Color(0xFF1F1F1F)
    val textPrimary = Color(0xFF1F1F1F)
    val textTitle = Color(0xFF1E1E1E)
}
