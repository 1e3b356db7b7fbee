/*
 * Checks the favourites tab on a 400 by 2400 dp screen. Flat ids are written to the "favorites"
 * preferences before MainActivity starts. After a switch to the tab, the flat rows are read back
 * from ComposeDriver's screen texts.
 */
package app.catalog.favorites

import ooo.eristavi.client.EristaviApp
import ooo.eristavi.client.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeDriver
import testing.StubServerRule

/** C6: the favourites tab lists the stub catalog's flats whose ids the "favorites" preferences hold. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class FavoritesTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun favouritesTabListsTheSavedFlats() {
        // commit() writes synchronously, so the set is stored before the activity reads it.
        EristaviApp.instance.getSharedPreferences("favorites", 0).edit().putStringSet("ids", setOf("lime-31", "korkino-6")).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") }

        ComposeDriver.click("Избранное")
        // "этаж" (floor) is part of each flat row, so its first appearance means the list has
        // drawn.
        ComposeDriver.waitUntil("the saved flats") { ComposeDriver.exists("этаж") }

        // One row per saved flat, in catalog order: summary, project and floor, then the price.
        val rows = ComposeDriver.texts().filter { "этаж" in it }
        // Two stored ids give exactly two rows, Лайм's before Коркино's, in catalog order.
        assertEquals(2, rows.size)
        assertTrue(rows[0], rows[0].startsWith("3 комнаты, 84,3 м² Лайм · этаж 4"))
        assertTrue(rows[1], rows[1].startsWith("3 комнаты, 71,8 м² Коркино Парк · этаж 2"))
    }
}
