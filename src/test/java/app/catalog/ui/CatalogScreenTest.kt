/*
 * Opens MainActivity without any sign-in, waits for the home tab to show a project, switches to
 * the catalog and checks its list for the first region. Order is checked by comparing the top
 * edges of nodes in root coordinates. node and count match a text anywhere inside a node's text,
 * so one text shown in two nodes counts twice. The region switch runs the menu item's action
 * directly on the activity's CatalogViewModel.
 */
package app.catalog.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import app.catalog.CatalogViewModel
import ooo.eristavi.client.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.ComposeDriver
import testing.StubServerRule

/** C1 and C2: the catalog tab lists the stub server's projects of the chosen region. */
@RunWith(RobolectricTestRunner::class)
class CatalogScreenTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var activity: ActivityController<MainActivity>

    @Before
    fun openCatalog() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home", timeoutMs = 30_000) { ComposeDriver.exists("ЖК Гранат") }
        ComposeDriver.click("Каталог")
        ComposeDriver.waitUntil("the catalog") { ComposeDriver.exists("Челябинск ▾") && ComposeDriver.exists("ЖК Гранат") }
    }

    /**
     * A smaller value means higher on screen.
     */
    private fun top(text: String): Float = node(text).boundsInRoot.top

    private fun node(text: String): SemanticsNode = ComposeDriver.nodes().first { ComposeDriver.textOf(it).contains(text) }

    private fun count(text: String): Int = ComposeDriver.nodes().count { ComposeDriver.textOf(it).contains(text) }

    /**
     * A 2000 dp tall window lets every card below be laid out, so their bounds can be compared
     * without scrolling.
     */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun catalogListsTheRegionsProjectsWithTheirFreeFlatsAndTheQuizBanner() {
        // Chelyabinsk's projects by sortOrder (Гранат 1, Лайм 2); Коркино is in the oblast.
        assertTrue(top("ЖК Гранат") < top("ЖК Лайм"))
        assertFalse(ComposeDriver.exists("ЖК Коркино Парк"))
        // Each project's site card follows its card.
        assertTrue(top("Сайт проекта ›") > top("ЖК Гранат"))
        // Гранат's free flats: two of them are 1 rooms of 36.4 m², shown once; a studio and a 2-room flat.
        assertEquals(1, count("1 комната, 36,4 м²"))
        assertTrue(ComposeDriver.exists("Студия, 26,8 м²"))
        assertTrue(ComposeDriver.exists("2 комнаты, 58,9 м²"))
        // Лайм has five free flats: three are shown.
        assertEquals(3, listOf("1 комната, 38,8 м²", "1 комната, 41,7 м²", "3 комнаты, 84,3 м²", "2 комнаты, 46,9 м²", "1 комната, 39,5 м²").count { ComposeDriver.exists(it) })
        // The quiz banner comes once, after the first project.
        assertEquals(1, count("Подбор квартиры"))
        assertTrue(top("Подбор квартиры") > top("2 комнаты, 58,9 м²"))
        assertTrue(top("Подбор квартиры") < top("ЖК Лайм"))
    }

    // The region menu is a DropdownMenu, whose popup keeps Robolectric's looper busy for ever (robolectric#7323):
    // its item's action runs here as the menu would run it.
    @Test
    fun choosingTheOblastShowsItsProjects() {
        // ViewModelProvider on the activity returns the instance already held in its
        // ViewModelStore, the one the screen shows.
        val viewModel = ViewModelProvider(activity.get())[CatalogViewModel::class.java]
        val menuOpen = mutableStateOf(true)
        // Index 1 picks the oblast; the action also closes the menu by setting menuOpen to false.
        RegionResetAction(viewModel, menuOpen, 1).invoke()
        ComposeDriver.waitUntil("the oblast's projects") { ComposeDriver.exists("ЖК Коркино Парк") }

        assertFalse(menuOpen.value)
        assertTrue(ComposeDriver.exists("Челябинская область"))
        assertFalse(ComposeDriver.exists("ЖК Гранат"))

        // Index 0 goes back to the city.
        RegionResetAction(viewModel, menuOpen, 0).invoke()
        ComposeDriver.waitUntil("Chelyabinsk's projects") { ComposeDriver.exists("ЖК Гранат") }
        assertFalse(ComposeDriver.exists("ЖК Коркино Парк"))
    }
}
