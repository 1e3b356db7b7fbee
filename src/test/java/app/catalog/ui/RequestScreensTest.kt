/*
 * Each test starts the activity, walks from the catalog to the Гранат studio's page and opens its
 * request sheet. It then fills and submits the sheet, either as a guest or after signing in.
 * Results are checked twice: on screen through ComposeDriver, and on the stub server by reading
 * the public catalog through ApiClient. Tests that sign in do so before openRequestSheet builds
 * the activity.
 */
package app.catalog.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.catalog.ApiClient
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeDriver.click
import testing.ComposeDriver.exists
import testing.ComposeDriver.find
import testing.ComposeDriver.idle
import testing.ComposeDriver.nodes
import testing.ComposeDriver.scrollTo
import testing.ComposeDriver.texts
import testing.ComposeDriver.type
import testing.ComposeDriver.waitUntil
import testing.StubServerRule

/** R1 and R2: the flat request sheet from the flat's page, as a guest and signed in, and the booking from the cabinet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class RequestScreensTest {
    @get:Rule
    val stub = StubServerRule()

    private fun openRequestSheet() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The wait comes before the Каталог click because click fails at once if no node has the
        // text.
        waitUntil("home") { exists("Главная") }
        click("Каталог")
        waitUntil("the catalog") { exists("ЖК Лайм") }
        click("ЖК Гранат")
        waitUntil("the project page") { exists("Квартиры") }
        scrollTo("Студия, 26,8 м²")
        click("Студия, 26,8 м²")
        waitUntil("the flat page") { exists("Квартира №") }
        scrollTo("Оставить заявку")
        click("Оставить заявку")
        waitUntil("the sheet") { exists("Заявка на квартиру") }
    }

    /**
     * find prefers a node with an OnClick action, so this returns the button itself.
     */
    private fun submit(): SemanticsNode = find("Закрепить квартиру")

    private fun enabled(node: SemanticsNode) = SemanticsProperties.Disabled !in node.config

    /**
     * The consent box is found by its toggle state, not by its text, so the first toggleable node
     * on screen is taken.
     */
    private fun consentBox(): SemanticsNode = nodes().first { SemanticsProperties.ToggleableState in it.config }

    @Test
    fun guestRequestChecksTheFormThenHoldsTheFlat() {
        openRequestSheet()
        type("Номер телефона", "1234")
        // Invoking the action directly, unlike click, runs no idle(), hence the idle() call after
        // it.
        consentBox().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // At least five characters of phone and the consent are needed to send.
        assertFalse(enabled(submit()))
        type("Номер телефона", "12345")
        assertTrue(enabled(submit()))

        click("Закрепить квартиру")
        // The server refuses the short phone and the empty name, and the sheet shows why.
        waitUntil("the errors") { exists("Укажите имя") }
        assertTrue(exists("Телефон слишком короткий"))

        // Unchecking the consent disables the button again. Checking it back on needs no idle() of
        // its own, because the type call that follows idles.
        consentBox().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertFalse(enabled(submit()))
        consentBox().config[SemanticsActions.OnClick].action!!.invoke()
        type("Имя", "Анна")
        type("Номер телефона", "+7 900 123-45-67")
        click("Закрепить квартиру")

        waitUntil("the confirmation") { exists("Заявка отправлена") }
        // matches needs the whole text to fit, so countdowns from 15:59 down to 14:00 pass. That
        // leaves a minute for the test to reach this check after the hold starts.
        assertTrue(texts().any { Regex("Осталось 1[45]:\\d\\d").matches(it) })
        assertTrue(catalogStatusOf("granat-14") == "requested")
    }

    @Test
    fun signedInRequestHoldsTheFlatWithACountdown() {
        signIn()
        openRequestSheet()
        assertTrue(exists("Комментарий"))
        type("Комментарий", "Позвоните после 18:00")
        // The test expects a signed-in request to go through without a name or phone being typed.
        click("Закрепить квартиру")

        waitUntil("the confirmation") { exists("Заявка отправлена") }
        // The 15-minute hold counts down from what the server answered.
        assertTrue(texts().any { Regex("Осталось 1[45]:\\d\\d").matches(it) })
    }

    /** R2: the held flat is booked from the cabinet's requests; the booking screen closes when booked. */
    @Test
    fun heldFlatIsBookedFromTheCabinet() {
        signIn()
        openRequestSheet()
        click("Закрепить квартиру")
        waitUntil("the confirmation") { exists("Заявка отправлена") }
        click("Закрыть")
        click("Кабинет")
        waitUntil("the requests") { exists("Забронировать") }

        click("Забронировать")
        waitUntil("the booking") { exists("СОГЛАШЕНИЕ ОБ ОКАЗАНИИ УСЛУГ") }
        // scrollTo returns at once if some node already has the text; otherwise it scrolls until
        // the booking screen's button is composed.
        scrollTo("Забронировать")
        click("Забронировать")

        waitUntil("back in the cabinet") { exists("Личный кабинет") && exists("Бронирование оформляется") }
        assertTrue(catalogStatusOf("granat-14") == "booked")
    }

    private fun signIn() {
        stub.signIn()
        // After the real log-in, a pinHash entry and the Active status are written directly into
        // the app's shared state.
        AuthPrefs.getPrefs().edit().putString("pinHash", "set").commit()
        SessionHolder.authStatus.value = AuthStatus.Active
    }

    private fun catalogStatusOf(apartmentId: String): String? {
        val body = runBlocking { ApiClient.request("GET", "public/catalog") }
        // [^}] keeps the match inside one JSON object. For
        // {"id":"granat-14","area":26.8,"status":"booked"} this yields booked, and a flat that is
        // not listed gives null.
        return Regex("\"id\":\"$apartmentId\"[^}]*\"status\":\"(\\w+)\"").find(body)?.groupValues?.get(1)
    }
}
