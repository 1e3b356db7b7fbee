/*
 * Opens the activity, reaches the app's NavController by reflection from a bottom tab's click
 * action, and navigates straight to the video and howtobuy routes. Each test checks the texts the
 * route shows. The video test also reads the URI given to the VideoView from Robolectric's shadow.
 */
package app.catalog.ui

import android.widget.VideoView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import ooo.eristavi.client.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.Shadows.shadowOf
import testing.ComposeDriver
import testing.StubServerRule

/** C7: the review video route shows the showcase's review video, playing in a VideoView; the purchase steps route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ReviewVideoTest {
    @get:Rule
    val stub = StubServerRule()

    private lateinit var activity: ActivityController<MainActivity>

    /** Ends the activity, so its effects (the pager's auto-scroll) don't hold the UI dispatcher into the next test. */
    @After
    fun closeActivity() {
        activity.pause().stop().destroy()
        ComposeDriver.idle()
    }

    /**
     * The graph's NavController: nothing in the app links to "video", so the test opens the route itself, through the
     * controller a bottom tab's click holds.
     */
    private fun navController(): NavController {
        // The search starts at the Каталог tab's click lambda and follows its fields.
        val action = ComposeDriver.find("Каталог").config[SemanticsActions.OnClick].action!!
        // Objects already visited are skipped, which stops cycles between objects that refer to
        // each other.
        val seen = HashSet<Any>()
        fun search(obj: Any?, depth: Int): NavController? {
            // Depth is capped at 6 hops from the lambda, so a controller held deeper is not found.
            if (obj == null || depth > 6 || !seen.add(obj) || obj.javaClass.isPrimitive) return null
            if (obj is NavController) return obj
            // Classes under java. are not entered, so a controller reachable only through a JDK
            // collection is not found.
            if (obj.javaClass.name.startsWith("java.")) return null
            var type: Class<*>? = obj.javaClass
            while (type != null && !type.name.startsWith("java.")) {
                for (field in type.declaredFields) {
                    if (java.lang.reflect.Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                    // Where the module system refuses access, trySetAccessible returns false
                    // instead of throwing, and that field is skipped.
                    if (!field.trySetAccessible()) continue
                    search(field.get(obj), depth + 1)?.let { return it }
                }
                // Fields declared in superclasses are searched too, up to the first java. class.
                type = type.superclass
            }
            return null
        }
        // The !! throws if nothing reachable from the lambda is a NavController.
        return search(action, 0)!!
    }

    @Test
    fun videoRouteShowsTheReviewVideo() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") }
        // navController is called only after home has loaded, since it needs the Каталог tab on
        // screen.
        navController().navigate("video")
        ComposeDriver.waitUntil("the review video") { ComposeDriver.exists("Как мы строим") }

        assertTrue(ComposeDriver.exists("Прогулка по ЖК Лайм с главным инженером"))
        val video = ComposeDriver.views<VideoView>().single()
        // Robolectric's ShadowVideoView keeps the URI set on the view as a string; nothing is
        // played.
        assertEquals("https://company.example/video/lime-tour", (shadowOf(video) as ShadowVideoView).videoURIString)
    }

    @Test
    fun howToBuyRouteListsThePurchaseSteps() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        ComposeDriver.waitUntil("home") { ComposeDriver.exists("ЖК Гранат") }
        navController().navigate("howtobuy")
        ComposeDriver.waitUntil("the steps") { ComposeDriver.exists("Как проходит покупка") }
        // Without the multiline flag, ^ anchors at the start of the whole text. A text beginning
        // "3. " counts, while a step number inside a sentence does not, and exactly five texts
        // must start with 1. to 5.
        assertEquals(5, ComposeDriver.texts().count { Regex("^[1-5]\\. ").containsMatchIn(it) })
    }
}
