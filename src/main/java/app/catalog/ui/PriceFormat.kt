package app.catalog.ui

import kotlin.math.roundToLong

/** A price in roubles with digits grouped by thousands (narrow no-break spaces): 4150000.0 gives "4 150 000 ₽". */
fun formatPrice(price: Double): String =
    price.roundToLong().toString().reversed().chunked(3).joinToString("\u202f").reversed() + "\u202f\u20bd"

/** An area in m² with a decimal comma, whole areas without decimals: 38.79 gives "38,8 м²", 55.0 gives "55 м²". */
fun formatArea(area: Double): String =
    (if (area % 1.0 == 0.0) area.toInt().toString() else String.format(java.util.Locale.US, "%.1f", area).replace('.', ',')) + " м²"
