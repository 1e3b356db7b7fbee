/*
 * Serializable catalog entry for one apartment, with helpers that derive the price per square
 * metre, a Russian status label, a short summary of rooms and area, and a free flag, all from the
 * stored fields.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class CatalogApartment(
    val id: String,
    val building: String,
    @JvmField
    val section: String? = null,
    val floor: Int,
    val number: String,
    @JvmField
    val rooms: Int,
    val type: String? = null,
    val area: Double,
    val price: Double,
    val status: String,
    val planImageUrl: String? = null,
    @JvmField
    val specialOffer: String? = null,
) {
    /** Цена за м² (0, если площадь не задана). */
    fun pricePerArea(): Double = if (area > 0) price / area else 0.0

    /** Человекочитаемый статус. */
    fun statusLabel(): String = when (status) {
        "free" -> "Свободна"
        "requested" -> "В резерве"
        "booked" -> "Забронирована"
        "sold" -> "Продана"
        else -> "—"
    }

    /** Краткое название квартиры («Студия, 34 м²»). */
    fun summary(): String {
        // Values 2 to 4 use «комнаты», and any value outside 0 to 4 uses «комнат»; for example,
        // rooms=5 gives «5 комнат».
        val roomWord = when (rooms) {
            0 -> "Студия"
            1 -> "1 комната"
            2, 3, 4 -> "$rooms комнаты"
            else -> "$rooms комнат"
        }
        // Whole areas drop the decimals, so 34.0 gives «34 м²», while others keep one decimal with
        // a comma, so 34.56 gives «34,6 м²».
        val areaWord = if (area <= 0) "—" else {
            (if (area % 1.0 == 0.0) area.toInt().toString() else String.format("%.1f", area)
                .replace('.', ',')) + " м²"
        }
        return "$roomWord, $areaWord"
    }

    val isFree: Boolean get() = status == "free"
}
