/*
 * Runs the cabinet's loaders and actions directly inside runBlocking, signed in with the stub's
 * default account before each test, and checks what they write into the mutableStateOf holders
 * passed in. The counts asserted are the stub server's fixtures for one deal. One shared error
 * state per test shows whether any loader failed. The last test walks the lead profile: saving the
 * INN, uploading a document with MultipartUploadJob, reloading, then deleting it.
 */
package app.catalog.ui

import androidx.compose.runtime.mutableStateOf
import app.catalog.ApiClient
import app.catalog.MultipartUploadJob
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.core.DealListItem
import ooo.eristavi.client.core.DealSummary
import ooo.eristavi.client.core.FeedItem
import ooo.eristavi.client.core.LeadDocument
import ooo.eristavi.client.core.LeadProfile
import ooo.eristavi.client.core.Milestone
import ooo.eristavi.client.core.NewsItem
import ooo.eristavi.client.core.Payment
import ooo.eristavi.client.core.PhotoReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule

@RunWith(RobolectricTestRunner::class)
class CabinetDataTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * JUnit makes a new instance for each test, so this error state starts null every time.
     */
    private val error = mutableStateOf<String?>(null)

    @Before
    fun signIn() {
        stub.signIn()
    }

    @Test
    fun dealsSelectTheFirstAndLoadItsSummary() {
        val deals = mutableStateOf<List<DealListItem>>(emptyList())
        val selected = mutableStateOf<String?>(null)
        // DealsLoader yields a block that is invoked with the runBlocking scope; it fills the list
        // and selects the first deal's itemId.
        runBlocking { DealsLoader(deals, selected, error).invoke(this) }
        assertEquals(deals.value.first().itemId, selected.value)

        val deal = mutableStateOf<DealSummary?>(null)
        // The summary is loaded for the selected id and carries that same id back.
        runBlocking { DealDetailLoader(selected.value!!, deal, error).invoke(this) }

        assertNull(error.value)
        assertEquals(selected.value, deal.value?.id)
    }

    @Test
    fun dealContentLoadsPaymentsFeedMilestonesNewsAndPhotoReports() {
        val payments = mutableStateOf<List<Payment>?>(null)
        val feed = mutableStateOf<List<FeedItem>?>(null)
        val milestones = mutableStateOf<List<Milestone>?>(null)
        val news = mutableStateOf<List<NewsItem>?>(null)
        val reports = mutableStateOf<List<PhotoReport>?>(null)

        runBlocking {
            PaymentsLoader("deal-lime-13", payments, error)
            loadDealFeed("deal-lime-13", feed)
            MilestonesLoader("deal-lime-13", milestones).load()
            NewsLoader("deal-lime-13", news)
            LoadPhotoReportsCoroutine("deal-lime-13", reports)
        }

        assertNull(error.value)
        // The sizes are those of the stub's fixtures for this deal.
        assertEquals(9, payments.value!!.size)
        assertTrue(feed.value!!.isNotEmpty())
        assertEquals(6, milestones.value!!.size)
        assertEquals(3, news.value!!.size)
        assertEquals(2, reports.value!!.size)
    }

    @Test
    fun anotherAccountsDealShowsTheError() {
        val payments = mutableStateOf<List<Payment>?>(null)
        // The second sign-in replaces the session; this account does not own the deal, so the
        // loader sets error and leaves payments null.
        stub.signIn("petrov@example.ru", "Start-0001")

        runBlocking { PaymentsLoader("deal-lime-13", payments, error) }

        assertTrue(error.value != null)
        assertNull(payments.value)
    }

    @Test
    fun documentDownloadsAsPdfBytes() {
        val bytes = runBlocking { ApiClient.downloadBytes("lk/documents/file-ddu-l13/download", mapOf("dealId" to "deal-lime-13")) }

        // A PDF file starts with the bytes "%PDF", so the first four bytes show the download is
        // the file itself.
        assertEquals("%PDF", String(bytes, 0, 4))
    }

    @Test
    fun leadInnUpdateUploadAndDelete() {
        val inn = mutableStateOf("77 07-08 39-01-12")
        val saved = mutableStateOf(false)
        val profile = mutableStateOf<LeadProfile?>(null)
        val docs = mutableStateOf<List<LeadDocument>?>(null)
        // Spaces and dashes are dropped before saving: "77 07-08 39-01-12" is stored as
        // 770708390112.
        runBlocking { updateLeadProfile(inn, saved, profile, docs, error, mutableStateOf(true)) }
        assertNull(error.value)
        assertTrue(saved.value)
        assertEquals("770708390112", profile.value?.profile?.inn)

        runBlocking {
            // Uploads three bytes as passport.jpg; loadLeadProfile then refreshes docs so the
            // upload appears in them.
            MultipartUploadJob("file", "passport.jpg", byteArrayOf(1, 2, 3), "image/jpeg", "lk/lead-profile/documents/passport", true).execute()
            LeadProfileScreens.loadLeadProfile(profile, inn, docs, error)
        }
        val uploaded = docs.value!!.first { it.byClient }

        // Deleting reloads the documents, so docs no longer holds the removed id.
        runBlocking { deleteLeadDocument(uploaded, profile, inn, docs, error) }

        assertNull(error.value)
        assertFalse(docs.value!!.any { it.id == uploaded.id })
    }
}
