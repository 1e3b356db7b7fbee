/*
 * Robolectric tests of AR helpers that need no server. They run the deep-link parser on Uri values
 * parsed as on a device, and ARFilter on CatalogApartment rows built by a local helper. They also
 * average yaw-rotated pose matrices and feed tracking failure reasons to a handler that writes
 * hint text into a view model. Every input is built inline and every check compares exact outputs
 * or outputs within a small tolerance.
 */
package app.ar

import android.net.Uri
import app.ar.support.ARDeepLink
import app.ar.support.ARFilter
import app.ar.support.DeepLinkParser
import app.ar.support.OrientationAverager
import app.ar.support.TrackingHintHandler
import com.google.ar.core.TrackingFailureReason
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.rotation
import dev.romainguy.kotlin.math.translation
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.core.CatalogApartment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules the AR jobs rest on: deep-link cleaning, the room filter, yaw averaging, tracking hints. */
@RunWith(RobolectricTestRunner::class)
class ArRulesTest {

    /**
     * Uri.parse runs under Robolectric, so the parser receives a real parsed Uri, with percent
     * escapes decoded.
     */
    private fun parse(link: String) = DeepLinkParser.parse(Uri.parse(link))

    @Test
    fun deepLinkKeepsKnownSlugsAndCleansTheSource() {
        // From src=ads!_x-1%20, the '!' and the decoded trailing space are removed, leaving
        // ads_x-1.
        assertEquals(ARDeepLink("lime", "ads_x-1"), parse("https://app.example/lime?src=ads!_x-1%20"))
        assertEquals("direct", parse("https://app.example/lime")!!.src)
        // The escapes decode to '!', '?' and '/', and all three are removed. The empty source then
        // becomes direct, just as a missing one does.
        assertEquals("direct", parse("https://app.example/lime?src=%21%3F%2F")!!.src)
        // A 60-character source is cut to its first 40 characters.
        assertEquals("a".repeat(40), parse("https://app.example/lime?src=" + "a".repeat(60))!!.src)
        // Only app.example and the slugs the app knows (ЖК Лайм → lime).
        assertNull(parse("https://other.example/lime?src=x"))
        assertNull(parse("https://app.example/granat?src=x"))
        // A link with no slug in its path is rejected.
        assertNull(parse("https://app.example/"))
        // The parser accepts a null Uri and returns null.
        assertNull(DeepLinkParser.parse(null))
    }

    /**
     * Only rooms, status, floor and price vary; the other fields are fixed. The defaults give a
     * free flat on floor 3 priced 5,000,000.
     */
    private fun flat(rooms: Int, status: String = "free", floor: Int = 3, price: Double = 5_000_000.0) =
        CatalogApartment("f$rooms", "1", null, floor, "1", rooms, null, 40.0, price, status)

    @Test
    fun roomKeyThreeMeansThreeOrMore() {
        // onlyFree is off, so status plays no part and only the room rule is tested.
        val threePlus = ARFilter(rooms = setOf(3), onlyFree = false)
        assertTrue(threePlus.matches(flat(3)))
        // A five-room flat matches key 3, and its sold status passes because onlyFree is off.
        assertTrue(threePlus.matches(flat(5, status = "sold")))
        assertFalse(threePlus.matches(flat(2)))
        // The default shows only free flats and isn't counted as filtering.
        assertFalse(ARFilter().isFiltering)
        assertFalse(ARFilter().matches(flat(1, status = "booked")))
        assertTrue(threePlus.isFiltering)
        // The default flat is on floor 3, above floorMax 2, so it fails.
        assertFalse(ARFilter(floorMax = 2).matches(flat(1)))
        // The default price of 5,000,000 exceeds budgetMax 4,000,000, so it fails.
        assertFalse(ARFilter(budgetMax = 4_000_000.0).matches(flat(1)))
    }

    @Test
    fun averagedOrientationKeepsTheMeanYawAcrossTheWrapAndTheMeanPosition() {
        // The matrix product rotates first and then translates, so each pose sits at (x, 1, -2)
        // whatever its yaw.
        fun pose(yawDeg: Float, x: Float) =
            translation(Float3(x, 1f, -2f)) * rotation(Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), yawDeg))
        // The two yaws are 20° apart across the ±180° seam; a plain mean of the angles would give
        // 0° instead of 180°.
        val average = OrientationAverager.averageOrientation(arrayListOf(pose(170f, 0f), pose(-170f, 1f)))
        // 170° and -170° average to 180°: the model's forward axis points down -Z, not +Z.
        assertEquals(0f, average.z.x, 1e-4f)
        // The z column is the rotated +Z axis. After a 180° turn about Y, (0, 0, 1) becomes (0, 0,
        // -1).
        assertEquals(-1f, average.z.z, 1e-4f)
        // The position is the plain mean of (0, 1, -2) and (1, 1, -2).
        assertEquals(Float3(0.5f, 1f, -2f), average.w.xyz)
    }

    @Test
    fun trackingFailuresBecomeHints() {
        val viewModel = ArProjectViewModel("lime", "app_card")
        // The handler is called as a function with a failure reason, and each call overwrites
        // viewModel.hint.
        val hints = TrackingHintHandler(viewModel)
        hints(TrackingFailureReason.INSUFFICIENT_LIGHT)
        assertEquals("Нужно больше света и деталей вокруг", viewModel.hint.value)
        hints(TrackingFailureReason.EXCESSIVE_MOTION)
        assertEquals("Ведите камеру медленнее", viewModel.hint.value)
        // CAMERA_UNAVAILABLE gets a third text, separate from those for light and motion.
        hints(TrackingFailureReason.CAMERA_UNAVAILABLE)
        assertEquals("Поводите камерой по сторонам", viewModel.hint.value)
        // A null reason clears the hint.
        hints(null)
        assertNull(viewModel.hint.value)
    }
}
