/*
 * Drives MainActivity's cabinet tab, signed in with the stub's default account and with the
 * session marked Active, so the gate opens the tabs without a PIN. Native graphics mode makes
 * bitmaps real, which the generated camera photo and the photo thumbnails need. openCabinet leaves
 * each test on the first deal's summary; the tests then walk the deal list, payment schedule,
 * document viewer, construction tabs and the deal's documents. leadProfile reads the server's copy
 * of the profile directly, to check what the screens saved.
 */
package app.catalog.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.FileProvider
import app.catalog.ApiClient
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.MainActivity
import ooo.eristavi.client.core.LeadProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.ComposeDriver.click
import testing.ComposeDriver.exists
import testing.ComposeDriver.nodes
import testing.ComposeDriver.scrollTo
import testing.ComposeDriver.texts
import testing.ComposeDriver.type
import testing.ComposeDriver.waitUntil
import testing.StubServerRule
import java.io.File
import java.time.LocalDate

/** The cabinet jobs K1–K5 from MainActivity, signed in as ivanova@example.ru against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CabinetScreensTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Set in openCabinet; used for its cache directory and as the activity that receives the photo
     * picker's result.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openCabinet() {
        stub.signIn()
        // The PIN is set up (the account tests cover that): the session is open.
        SessionHolder.authStatus.value = AuthStatus.Active
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The auth gate shows the tabs once the consent is read.
        waitUntil("the tabs") { exists("Кабинет") }
        click("Кабинет")
        waitUntil("the deal summary") { exists("Стоимость") }
    }

    @Test
    fun cabinetShowsTheDealsAndTheSelectedDealsSummary() {
        assertTrue(exists("ЖК Гранат, кв. 24"))
        assertTrue(exists("ДДУ-Л-13/2025 от 20.03.2025"))
        // Amounts are grouped with narrow no-break spaces (U+202F) before the ruble sign.
        assertTrue(exists("5\u202f480\u202f000\u202f₽"))

        // Clicking the other deal in the list loads its summary in place of the first.
        click("ЖК Гранат, кв. 24")

        waitUntil("the other deal") { exists("ДДУ-Г-24/2026 от 28.11.2026") }
        assertTrue(exists("5\u202f810\u202f000\u202f₽"))
    }

    @Test
    fun paymentsShowTheirStatusByPaidFlagAndDueDate() {
        click("График платежей")
        waitUntil("the payments") { exists("Март 2025") }
        // Brings the last rows on screen so texts() includes them.
        scrollTo("Март 2027")

        // Paid → "Оплачен"; unpaid and due within 30 days (or overdue) → "К оплате"; later → "Будущий".
        val today = LocalDate.now()
        // isAfter is strict: a payment due exactly 30 days from today is still "К оплате", while
        // one due 31 days out is "Будущий".
        fun expected(due: String) = if (LocalDate.parse(due).isAfter(today.plusDays(30))) "Будущий" else "К оплате"
        assertEquals("Оплачен", labelOf("Сентябрь 2026"))
        assertTrue(exists("Срок: 25.09.2026 · оплачен 22.09.2026"))
        assertEquals(expected("2026-12-25"), labelOf("Декабрь 2026"))
        assertEquals(expected("2027-03-25"), labelOf("Март 2027"))
    }

    // A payment row reads: period, "Срок: …", status.
    private fun labelOf(period: String): String = texts().let { it[it.indexOf(period) + 2] }

    @Test
    fun openingADocumentViewsItsCachedPdf() {
        click("Документы ›")
        waitUntil("the documents") { exists("Договор эскроу-счёта") }

        click("Договор долевого участия")

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The shadow application records activities started anywhere in the app, the viewer intent
        // included.
        waitUntil("the viewer") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        // The document is saved under the cache's docs folder by its title and shared through the
        // FileProvider authority below, so the intent carries a content URI with a read grant.
        val file = File(activity.cacheDir, "docs/Договор долевого участия.pdf")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        assertEquals(FileProvider.getUriForFile(activity, "ooo.eristavi.client.files", file), intent.data)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("%PDF", String(file.readBytes(), 0, 4))
        // The test ends only once the row shows its usual date and size line again.
        waitUntil("the row to be idle again") { exists("Договор долевого участия 20.03.2025 · 1 КБ PDF") }
    }

    @Test
    fun constructionTabsShowFeedMilestonesPhotosAndNews() {
        click("Стройка и новости")
        waitUntil("the feed") { exists("Этап завершён") }

        click("Вехи")
        waitUntil("the milestones") { exists("Монолитный каркас") }
        assertTrue(exists("Готово: 15.03.2026"))
        assertTrue(exists("Ключевой этап"))

        click("Фото")
        waitUntil("the photo reports") { exists("Ноябрь 2026 · 4 фото") }
        // No progress indicator left means every thumbnail has finished loading.
        waitUntil("the thumbnails") { nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        assertFalse(exists("—"))

        click("Новости")
        waitUntil("the news") { exists("Фасад готов") }
    }

    @Test
    fun documentsForTheDealSaveTheInnAndUploadAndDeleteAPhoto() {
        scrollTo("Документы для сделки")
        click("Документы для сделки")
        waitUntil("the profile") { exists("740100000012") }

        type("ИНН", "7701-2345-6789 01")
        // Typed with dashes and spaces, 14 digits; the field keeps only the first twelve,
        // 770123456789.
        assertTrue(exists("770123456789"))
        click("Сохранить")
        waitUntil("the INN saved") { exists("Сохранено") }
        assertEquals("770123456789", leadProfile().profile.inn)

        click("Добавить фото")
        // The button starts an activity for a result; the test answers it with the URI of a
        // generated PNG, as a gallery would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        waitUntil("the uploaded photo") { exists("passport.jpg") }
        // The server recognised the uploaded bytes as an image.
        assertEquals("pending", leadProfile().documents.first { it.byClient }.ocrStatus)

        click("Удалить")
        waitUntil("the photo gone") { !exists("passport.jpg") }
        assertFalse(leadProfile().documents.any { it.byClient })
    }

    private fun photo(): Uri {
        val file = File(activity.cacheDir, "camera.png")
        file.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun leadProfile(): LeadProfile = runBlocking {
        // An authenticated GET as the signed-in account; the JSON body is decoded with the app's
        // own Json instance.
        ApiClient.json.decodeFromString(LeadProfile.serializer(), ApiClient.request("GET", "lk/lead-profile", auth = true))
    }
}
