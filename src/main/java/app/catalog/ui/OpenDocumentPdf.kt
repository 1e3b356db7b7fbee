/*
 * Downloads a deal document's PDF, caches it and hands it to an external viewer, then clears
 * openingState whether or not that worked. The OpenDocumentPdf class wraps the same call as a
 * coroutine block.
 */
package app.catalog.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.catalog.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ooo.eristavi.client.core.DealDocument

internal suspend fun openDocumentPdf(
    doc: DealDocument,
    dealId: String,
    context: Context,
    errorState: MutableState<String?>,
    openingState: MutableState<String?>
) {
    try {
        val path = "lk/documents/${doc.documentFileId}/download"
        val params = mapOf("dealId" to dealId)
        // Only the download runs on the IO dispatcher; the file write and the intent run on the
        // caller's dispatcher.
        val bytes = withContext(Dispatchers.IO) { ApiClient.downloadBytes(path, params) }
        val dir = File(context.cacheDir, "docs").apply { mkdirs() }
        // Slashes become dashes so the title stays one file name: "Act 1/2" gives "Act 1-2.pdf".
        // Documents with equal titles share one cache file.
        val safeName = doc.documentTitle.replace('/', '-') + ".pdf"
        val file = File(dir, safeName)
        file.writeBytes(bytes)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
        val intent = Intent("android.intent.action.VIEW").apply {
            setDataAndType(uri, "application/pdf")
            // NEW_TASK lets a non-activity context start the viewer, and the read grant lets that
            // app open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        errorState.value = e.message
    }
    openingState.value = null
}

/** The form DocumentOpenAction launches: openDocumentPdf as a coroutine block. */
internal class OpenDocumentPdf(
    private val doc: DealDocument,
    private val dealId: String,
    private val context: Context,
    private val errorState: MutableState<String?>,
    private val openingState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openDocumentPdf(doc, dealId, context, errorState, openingState)
}
