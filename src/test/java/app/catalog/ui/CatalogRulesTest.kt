/*
 * Tests two pieces of catalog UI logic without composing any screen. ExternalLinkClient decides in
 * shouldOverrideUrlLoading which URLs leave the project site as ACTION_VIEW intents and which the
 * WebView keeps. ZoomPanUpdate is the plan dialog's gesture callback, which keeps the zoom in
 * range and moves the plan only when zoomed in. An Activity that is built but never created serves
 * as the context, and its shadow records the intents started from it.
 */
package app.catalog.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import org.robolectric.Robolectric
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project site's link handling (ExternalLinkClient) and the plan dialog's zoom and pan (ZoomPanUpdate). */
@RunWith(RobolectricTestRunner::class)
class CatalogRulesTest {
    private val app: Activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * A main-frame GET with a user gesture; the tests vary only its URL.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun phoneSmsAndMailLinksOpenOutsideTheSite() {
        val client = ExternalLinkClient(app)
        for (url in listOf("tel:+70000000001", "sms:+70000000001", "mailto:sales@company.example")) {
            // true means the WebView does not load the URL, because the link went out as an intent
            // instead.
            assertTrue(url, client.shouldOverrideUrlLoading(null, request(url)))
            val started = shadowOf(app).getNextStartedActivity()
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
        // A phone with no app for the scheme: the tap does nothing, and the app goes on.
        shadowOf(app.application).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(null, request("tel:+70000000001")))
    }

    @Test
    fun webLinksStayInTheSite() {
        val client = ExternalLinkClient(app)
        assertFalse(client.shouldOverrideUrlLoading(null, request("https://developer.example/granat3/plans")))
        // A null request is left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(null, null as WebResourceRequest?))
        assertNull(shadowOf(app).getNextStartedActivity())
    }

    @Test
    fun zoomStaysBetweenOneAndFiveAndPansOnlyWhenZoomedIn() {
        val zoom = mutableFloatStateOf(1f)
        val x = mutableFloatStateOf(0f)
        val y = mutableFloatStateOf(0f)
        // The arguments are centroid, pan, zoom factor and rotation; the test calls the callback
        // directly.
        val gesture = ZoomPanUpdate(zoom, x, y) as (Offset, Offset, Float, Float) -> Unit

        // At 1x a pan moves nothing.
        gesture(Offset.Zero, Offset(30f, 20f), 1f, 0f)
        assertEquals(0f, x.floatValue, 0f)
        // Zoomed in, the pan adds up.
        gesture(Offset.Zero, Offset(30f, 20f), 4f, 0f)
        // 4 × 1.5 = 6 is held at 5; both pans count because the zoom is above 1: x is 30 − 10 =
        // 20, y is 20 + 5 = 25.
        gesture(Offset.Zero, Offset(-10f, 5f), 1.5f, 0f)
        assertEquals(5f, zoom.floatValue, 0f)
        assertEquals(20f, x.floatValue, 0f)
        assertEquals(25f, y.floatValue, 0f)
        // Pinching out past 1x stops at 1x and recentres the plan.
        gesture(Offset.Zero, Offset(7f, 7f), 0.1f, 0f)
        // 5 × 0.1 = 0.5 is raised to 1, and at 1 the offsets go back to zero whatever the pan was.
        assertEquals(1f, zoom.floatValue, 0f)
        assertEquals(0f, x.floatValue, 0f)
        assertEquals(0f, y.floatValue, 0f)
    }
}
