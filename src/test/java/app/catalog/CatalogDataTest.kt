/*
 * Checks CatalogViewModel's loading and the actions that hold a flat or register a lead, against
 * the server from StubServerRule. loadWith calls refreshIfStale, then pumps the main looper until
 * loadingState turns false. flatStatus loads a fresh view model to read, after an action, the
 * status that the server now reports for a flat.
 */
package app.catalog

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.catalog.ui.CreateRequestAction
import app.catalog.ui.RegisterAction
import app.catalog.ui.RegisterLeadAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StubServerRule

@RunWith(RobolectricTestRunner::class)
class CatalogDataTest {
    @get:Rule
    val stub = StubServerRule()

    private fun loadWith(viewModel: CatalogViewModel) {
        viewModel.refreshIfStale()
        val deadline = System.currentTimeMillis() + 10_000
        // The deadline is 10 s, so a load that never ends fails the assertions instead of hanging
        // the run.
        while (viewModel.loadingState.value && System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers results that were posted to it, and the 10 ms sleep
            // gives background work time to move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun flatStatus(id: String): String {
        val viewModel = CatalogViewModel()
        loadWith(viewModel)
        // Flattens the apartments of every project. first() throws if no apartment has the id.
        return viewModel.catalog.value.flatMap { it.apartments }.first { it.id == id }.status
    }

    @Test
    fun catalogAndShowcaseLoadOnceUntilStale() {
        val viewModel = CatalogViewModel()
        loadWith(viewModel)

        // A full load yields the three projects and a showcase, with no error.
        assertEquals(setOf("granat", "lime", "korkino"), viewModel.catalog.value.map { it.id }.toSet())
        assertNotNull(viewModel.showcase.value)
        assertNull(viewModel.errorState.value)
        val lime = viewModel.catalog.value.first { it.id == "lime" }
        // The cover URL comes from the project meta that buildProjectMeta builds for lime.
        assertEquals("https://company.example/lime2/img/hero.jpg", viewModel.buildProjectMeta(lime)?.coverUrl)

        // A second call within a minute does not load again.
        viewModel.refreshIfStale()
        assertEquals(false, viewModel.loadingState.value)
        // Moving the last refresh back 61 s puts it past the one-minute window. loadingState reads
        // true straight after the call, which shows the load starts synchronously.
        viewModel.lastRefreshMillis -= 61_000
        viewModel.refreshIfStale()
        assertEquals(true, viewModel.loadingState.value)
    }

    @Test
    fun guestRegistrationHoldsTheFlat() {
        val submitted = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)

        runBlocking {
            // The name is padded with spaces and is still accepted.
            RegisterAction("lime-12", mutableStateOf(" Анна "), mutableStateOf("+7 900 000-00-01"), mutableStateOf(true),
                submitted, error, mutableStateOf(true), mutableStateOf(""))
        }

        assertNull(error.value)
        assertTrue(submitted.value)
        // A fresh load sees the held flat's status as "requested".
        assertEquals("requested", flatStatus("lime-12"))
    }

    @Test
    fun leadRegistrationReturnsTheLeadIdAndRefusesWithoutConsent() {
        val leadId = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        runBlocking {
            // The third state is true here, and false in the second call below. That single change
            // turns a lead id into an error.
            RegisterLeadAction(mutableStateOf("+7 900 000-00-02"), mutableStateOf("Олег"), mutableStateOf(true), leadId, error,
                mutableStateOf(true)).invoke(this)
        }
        assertNull(error.value)
        assertNotNull(leadId.value)

        val refused = mutableStateOf<String?>(null)
        runBlocking {
            RegisterLeadAction(mutableStateOf("+7 900 000-00-03"), mutableStateOf("Олег"), mutableStateOf(false),
                mutableStateOf(null), refused, mutableStateOf(true)).invoke(this)
        }
        assertNotNull(refused.value)
    }

    @Test
    fun signedInRequestHoldsTheFlat() {
        stub.signIn()
        val reservedUntil = mutableStateOf<String?>(null)
        val submitted = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)

        // A blank comment still goes through, and the response fills reservedUntil.
        runBlocking { CreateRequestAction("lime-21", mutableStateOf("  "), reservedUntil, submitted, error, mutableStateOf(true)).invoke(this) }

        assertNull(error.value)
        assertTrue(submitted.value)
        assertNotNull(reservedUntil.value)
        assertEquals("requested", flatStatus("lime-21"))
    }
}
