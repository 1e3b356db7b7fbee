/*
 * Opens the home screen before each test and tears the activity down after it, then walks from a
 * project's card to its page, its site and one flat's page. Every check goes through texts and
 * views found by ComposeDriver. The rule's stub server is up before openHome and stopped after
 * closeActivity, because a JUnit rule wraps the @Before and @After methods. Each step waits until
 * its text appears, so a step that never shows it fails with a timeout that lists the screen.
 */
package app.catalog.ui

import ooo.eristavi.client.MainActivity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.ComposeDriver
import testing.StubServerRule

/** C3 and C4: a project's page from the home screen with its site, and a flat's page from the project's list, with its plan dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ProjectAndFlatScreenTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Set in openHome and torn down in closeActivity; every test runs between the two.
     */
    private lateinit var activity: ActivityController<MainActivity>

    /** Ends the activity, so its effects (the pager's auto-scroll) don't hold the UI dispatcher into the next test. */
    @After
    fun closeActivity() {
        // The idle() that follows runs what the teardown posted to the main looper.
        activity.pause().stop().destroy()
        ComposeDriver.idle()
    }

    @Before
    fun openHome() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting for both names means the project list has rendered before any test clicks a
        // card.
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") && ComposeDriver.exists("ЖК Лайм") }
    }

    private fun openProject(name: String) {
        ComposeDriver.click(name)
        // A project page counts as open once the flats heading "Квартиры" appears.
        ComposeDriver.waitUntil("the project page") { ComposeDriver.exists("Квартиры") }
    }

    @Test
    fun projectPageShowsTheSiteLinkTheArCardAndItsFreeFlats() {
        openProject("ЖК Лайм")
        assertTrue(ComposeDriver.exists("Сайт проекта ›"))
        // Лайм has an AR model.
        assertTrue(ComposeDriver.exists("Найди своё окно"))
        // Лайм has eight flats, five of them free, and lists all eight.
        assertTrue(ComposeDriver.exists("5 свободных"))
        // scrollTo throws if the row never appears, so it serves as the assertion that this flat
        // is listed.
        ComposeDriver.scrollTo("1 комната, 39,6 м²")
    }

    @Test
    fun siteLinkOpensTheProjectSiteInAWebView() {
        openProject("ЖК Лайм")
        ComposeDriver.click("Сайт проекта ›")
        ComposeDriver.waitUntil("the project site") { ComposeDriver.views<WebView>().isNotEmpty() }
        assertTrue(ComposeDriver.exists("Сайт проекта"))
        // single() fails if more than one WebView is on screen. Robolectric's shadow records the
        // URL passed to loadUrl without loading anything.
        assertEquals("https://company.example/lime2/", shadowOf(ComposeDriver.views<WebView>().single()).lastLoadedUrl)
    }

    @Test
    fun flatPageShowsItsRowsAndOpensThePlan() {
        openProject("ЖК Гранат")
        // Гранат has no AR model: no AR card.
        assertFalse(ComposeDriver.exists("Найди своё окно"))
        assertTrue(ComposeDriver.exists("4 свободных"))
        ComposeDriver.scrollTo("Студия, 26,8 м²")
        ComposeDriver.click("Студия, 26,8 м²")
        ComposeDriver.waitUntil("the flat page") { ComposeDriver.exists("Квартира №") }
        assertTrue(ComposeDriver.exists("Свободна"))
        assertTrue(ComposeDriver.exists("26,8 м²"))
        // The price groups its digits with narrow no-break spaces (U+202F), so the same text typed
        // with ordinary spaces would not match.
        assertTrue(ComposeDriver.exists("3\u202f150\u202f000\u202f₽"))
        // This is checked absent first, so the wait below proves the dialog opened rather than
        // finding a leftover button.
        assertFalse(ComposeDriver.exists("Закрыть"))

        ComposeDriver.click("Типовая планировка")
        ComposeDriver.waitUntil("the plan dialog") { ComposeDriver.exists("Закрыть") }
        ComposeDriver.click("Закрыть")
        ComposeDriver.waitUntil("the plan dialog closed") { !ComposeDriver.exists("Закрыть") }
    }
}
