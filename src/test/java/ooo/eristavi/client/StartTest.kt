/*
 * Starts the activity as a guest and picks out the bottom tabs as semantics nodes with Role.Tab,
 * matched by the text they contain. It checks which tab is Selected before and after the Каталог
 * tab's own click action runs, and that a home-only text disappears.
 */
package ooo.eristavi.client

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/** S1: the start shows the tabbed main screen, and a tab opens its route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class StartTest {
    @get:Rule
    val stub = StubServerRule()

    private fun tabs(): List<SemanticsNode> =
        ComposeDriver.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }

    /**
     * first throws if no tab contains the title, so calling tab alone asserts that the tab exists.
     */
    private fun tab(title: String): SemanticsNode = tabs().first { ComposeDriver.textOf(it).contains(title) }

    private fun selected(title: String): Boolean = tab(title).config.getOrNull(SemanticsProperties.Selected) == true

    @Test
    fun guestSeesTheTabsAndATabSwitchesTheRoute() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first load gets 30 seconds instead of the default 10.
        ComposeDriver.waitUntil("home with the projects", timeoutMs = 30_000) { ComposeDriver.exists("ЖК Гранат") }

        assertEquals(4, tabs().size)
        listOf("Главная", "Каталог", "Избранное", "Кабинет").forEach { tab(it) }
        assertTrue(selected("Главная"))
        assertTrue(ComposeDriver.exists("Личный кабинет"))

        // Invoking the tab's own action means no other clickable node containing Каталог can be
        // hit. waitUntil then idles.
        tab("Каталог").config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)!!.action!!.invoke()
        ComposeDriver.waitUntil("the catalog route") { ComposeDriver.exists("Челябинск ▾") }

        assertTrue(selected("Каталог"))
        assertTrue(!selected("Главная"))
        assertTrue(!ComposeDriver.exists("Личный кабинет"))
    }
}
