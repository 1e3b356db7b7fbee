/*
 * Fetches image bytes and turns them into a Bitmap held in state.
 */
package app.catalog.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import app.catalog.ApiClient

/** Downloads the image at path (params as query) into bitmap; a failure or an undecodable body sets loadFailed. */
internal suspend fun LoadBitmap(
    path: String,
    params: Map<String, String>,
    bitmap: MutableState<Bitmap?>,
    loadFailed: MutableState<Boolean>
) {
    try {
        val bytes = ApiClient.downloadBytes(path, params)
        // decodeByteArray returns null rather than throwing when the bytes are not an image, hence
        // the separate null check. loadFailed is only ever set to true here, never reset.
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (decoded != null) bitmap.value = decoded else loadFailed.value = true
    } catch (e: Exception) {
        loadFailed.value = true
    }
}
