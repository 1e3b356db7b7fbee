package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

/**
 * minFreePrice treats prices of zero or less as unset. shortName strips every "ЖК ", not only a
 * leading one.
 */
@Serializable
data class CatalogProject(
    val id: String,
    val name: String,
    val apartments: List<CatalogApartment>,
    @JvmField
    val code: String? = null,
) {
    /** Только свободные помещения. */
    fun freeApartments(): List<CatalogApartment> = apartments.filter { it.status == "free" }

    /** Минимальная положительная цена среди свободных квартир, null если таких нет. */
    fun minFreePrice(): Double? = freeApartments().map { it.price }.filter { it > 0 }.minOrNull()

    /** Короткое название без префикса «ЖК». */
    fun shortName(): String = name.replace("ЖК ", "")
}
