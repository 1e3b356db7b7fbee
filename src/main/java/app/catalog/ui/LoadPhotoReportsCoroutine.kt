/*
 * Fetches a deal's photo reports with an authenticated GET and writes the item list into the
 * output state.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import kotlinx.serialization.decodeFromString
import ooo.eristavi.client.core.ItemsResponsePhotoReports
import ooo.eristavi.client.core.PhotoReport

internal suspend fun LoadPhotoReportsCoroutine(dealId: String, photoReportsOutput: MutableState<List<PhotoReport>?>) {
    photoReportsOutput.value = try {
        ApiClient.json.decodeFromString<ItemsResponsePhotoReports>(
            ApiClient.request("GET", "lk/photo-reports", params = mapOf("dealId" to dealId), auth = true),
        ).items
    } catch (_: Exception) {
        // Any failure yields an empty list, so a failed load looks the same as a deal with no
        // reports.
        emptyList()
    }
}
