/*
 * Sorts four flats of one project, and three projects, with ApartmentComparator and
 * ComparatorLambda and checks the order of ids. It then reads a favourites set written straight
 * into SharedPreferences. Robolectric supplies the Android context that the preferences test
 * needs.
 */
package app.catalog.ui

import app.catalog.FavoritesViewModel
import ooo.eristavi.client.EristaviApp
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sorting.ComparatorLambda

/** The quiz's ordering of its results (ApartmentComparator, as resultsList picks it by purpose) and the favourites store. */
@RunWith(RobolectricTestRunner::class)
class QuizRulesTest {
    private val project = CatalogProject("p", "ЖК Лайм", emptyList())

    /**
     * Only id, rooms, area, price and specialOffer change between flats; the other arguments are
     * the same for all of them.
     */
    private fun flat(id: String, rooms: Int, area: Double, price: Double, specialOffer: String? = null) =
        CatalogApartment(id, "1", "1", 3, id, rooms, null, area, price, "free", null, specialOffer)

    private val flats = listOf(
        project to flat("a", 1, 40.0, 4_400_000.0),
        project to flat("b", 3, 80.0, 8_000_000.0),
        project to flat("c", 2, 50.0, 5_000_000.0),
        project to flat("d", 3, 60.0, 7_200_000.0),
    )

    private fun ids(sorted: List<Pair<CatalogProject, CatalogApartment>>) = sorted.map { it.second.id }

    @Test
    fun investSortsByPricePerSquareMetre() {
        // 110 000, 100 000, 100 000 and 120 000 ₽/m²: ties keep their order.
        assertEquals(listOf("b", "c", "a", "d"), ids(flats.sortedWith(ApartmentComparator(3))))
    }

    @Test
    fun familyPutsMoreRoomsFirstThenTheCheaper() {
        val family = ComparatorLambda(4, ApartmentComparator(2))
        // Rooms 3, 3, 2 and 1 put d and b ahead of c and a. Between the two 3-room flats, d at 7
        // 200 000 comes before b at 8 000 000.
        assertEquals(listOf("d", "b", "c", "a"), ids(flats.sortedWith(family)))
    }

    @Test
    fun anyOtherPurposeSortsByPrice() {
        // Prices ascend: a 4 400 000, c 5 000 000, d 7 200 000, b 8 000 000.
        assertEquals(listOf("a", "c", "d", "b"), ids(flats.sortedWith(ApartmentComparator(4))))
    }

    @Test
    fun projectsWithASpecialOfferComeFirst() {
        val plain = CatalogProject("x", "ЖК Гранат", listOf(flat("x1", 1, 30.0, 3_000_000.0)))
        val offer = CatalogProject("y", "ЖК Коркино", listOf(flat("y1", 2, 50.0, 4_000_000.0, specialOffer = "-5%")))
        val empty = CatalogProject("z", "ЖК Новый", emptyList())
        // Only y has a flat with a special offer, so it leads. The test also expects x, with one
        // flat, ahead of z, which has none.
        assertEquals(listOf("y", "x", "z"), listOf(plain, offer, empty).sortedWith(ApartmentComparator(1)).map { it.id })
    }

    @Test
    fun favouritesAreReadFromTheirPreferences() {
        // commit() writes synchronously, so the ids are stored before the view model is created
        // and reads them.
        EristaviApp.instance.getSharedPreferences("favorites", 0).edit().putStringSet("ids", setOf("a1", "b2")).commit()
        assertEquals(setOf("a1", "b2"), FavoritesViewModel().favorites.value)
    }
}
