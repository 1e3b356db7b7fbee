/*
 * Filters catalog apartments: matches checks status, room bucket, floor range and budget in turn
 * and stops at the first failure, while isFiltering is true whenever any field differs from its
 * default.
 */
package app.ar.support

import ooo.eristavi.client.core.CatalogApartment

data class ARFilter(
    val rooms: Set<Int> = emptySet(),   // 3 = "3+"
    val floorMin: Int = 1,
    val floorMax: Int = 99,
    val budgetMax: Double? = null,
    val onlyFree: Boolean = true,
) {
    val isFiltering: Boolean
        get() = rooms.isNotEmpty() || floorMin > 1 || floorMax < 99 || budgetMax != null || !onlyFree

    fun matches(apartment: CatalogApartment): Boolean {
        if (onlyFree && apartment.status != "free") return false
        if (rooms.isNotEmpty()) {
            val key = when {
                // Any count of 3 or more becomes key 3, so rooms = {3} also accepts a 5-room
                // apartment.
                apartment.rooms >= 3 -> 3
                else -> apartment.rooms
            }
            if (key !in rooms) return false
        }
        if (apartment.floor !in floorMin..floorMax) return false
        budgetMax?.let { if (apartment.price > it) return false }
        return true
    }
}
