/*
 * Checks the photo downscaling and INN input rules with native graphics, so the PNG test photos
 * are really encoded and the result really decoded. downscale runs BitmapDownscaler's block on the
 * IO dispatcher, asserts the output is a JPEG and returns only its size, read from the bounds
 * without decoding pixels.
 */
package app.catalog.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeadDocumentRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun photo(width: Int, height: Int): Uri {
        val file = File(context.cacheDir, "photo-${width}x$height.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Suppress("UNCHECKED_CAST")
    private fun downscale(uri: Uri): Pair<Int, Int>? = runBlocking {
        // A null from the block ends the helper with null before any decoding.
        val bytes = withContext(Dispatchers.IO, BitmapDownscaler(context, uri, null) as suspend CoroutineScope.() -> ByteArray?)
            ?: return@runBlocking null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        assertEquals("image/jpeg", options.outMimeType)
        options.outWidth to options.outHeight
    }

    @Test
    fun photosAreHalvedWhileTheLongSideStaysAtLeast2000() {
        // Halving stops before the long side would drop below 2000: 1800 is already below, 4000
        // goes to 2000, 6000 goes to 3000 because 1500 would be too short (with 3998 halving to
        // 1999), and 8000 goes to 4000 and then 2000.
        assertEquals(1800 to 1200, downscale(photo(1800, 1200)))
        assertEquals(2000 to 1000, downscale(photo(4000, 2000)))
        assertEquals(1999 to 3000, downscale(photo(3998, 6000)))
        assertEquals(2000 to 1500, downscale(photo(8000, 6000)))
    }

    @Test
    fun anUnreadablePhotoGivesNothing() {
        // Text under a .jpg name cannot be decoded, so the downscaler returns null.
        val file = File(context.cacheDir, "not-a-photo.jpg").apply { writeText("text") }
        assertNull(downscale(Uri.fromFile(file)))
    }

    @Test
    fun innKeepsDigitsOnlyAndAtMostTwelve() {
        val inn = mutableStateOf<String?>("")
        val saved = mutableStateOf<Any?>(true)

        // 15 digits go in and the first twelve are kept, 735123456789; any edit also clears the
        // saved flag.
        PinEntryHandler(inn, saved, 1)("+7 (351) 234-56-78-90-12")

        assertEquals("735123456789", inn.value)
        assertEquals(false, saved.value)
    }
}
