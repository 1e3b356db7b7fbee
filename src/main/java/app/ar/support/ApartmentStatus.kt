package app.ar.support

import androidx.compose.ui.graphics.Color

/** A flat's sale status as its windows show it. */
enum class ApartmentStatus(private val day: Color, private val night: Color) {
    FREE(Color(0xFF3FA34D), Color(0xFF7CFF8A)),
    BOOKED(Color(0xFFE0A526), Color(0xFFFFC94D)),
    SOLD(Color(0xFF8A8D93), Color(0xFF4A4D55));

    fun windowColor(night: Boolean): Color = if (night) this.night else day
}

/** How one flat's windows look: its status, whether it passes the filter, whether it is "my flat" or selected. */
data class ApartmentVisual(
    val status: ApartmentStatus,
    val isAvailable: Boolean,
    val isMine: Boolean,
    val isSelected: Boolean,
)
