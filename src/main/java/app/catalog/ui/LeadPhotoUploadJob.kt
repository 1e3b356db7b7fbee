/*
 * Runs one photo upload for the document `kind` as a suspend function over a coroutine scope.
 * `BitmapDownscaler` first turns the image at `photoUri` into bytes on the IO dispatcher. The
 * bytes are then posted as a multipart JPEG with the token, and the lead profile is reloaded into
 * the shared Compose states. Exceptions put their message in `errorState`, and `uploadingKind` is
 * reset afterwards.
 */
package app.catalog.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import app.catalog.MultipartUploadJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ooo.eristavi.client.core.LeadDocument
import ooo.eristavi.client.core.LeadDocumentUploaded
import ooo.eristavi.client.core.LeadProfile

class LeadPhotoUploadJob(
    private val kind: String,
    private val context: Context,
    private val photoUri: Uri?,
    private val errorState: MutableState<String?>,
    private val innState: MutableState<String>,
    private val docsState: MutableState<List<LeadDocument>?>,
    private val profileState: MutableState<LeadProfile?>,
    private val uploadingKind: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // `BitmapDownscaler` is cast to a suspend receiver lambda so `withContext` can run it
            // on IO. A null result takes the else branch, which sets a fixed error and uploads
            // nothing.
            val bytes = withContext(Dispatchers.IO,
                BitmapDownscaler(context, photoUri, null) as suspend CoroutineScope.() -> ByteArray?
            )
            if (bytes != null) {
                val response = withContext(Dispatchers.IO) {
                    // The file name and path both embed `kind`: for kind "a" it sends `a.jpg` to
                    // `lk/lead-profile/documents/a`.
                    MultipartUploadJob(
                        fieldName = "file",
                        fileName = "$kind.jpg",
                        fileBytes = bytes,
                        mimeType = "image/jpeg",
                        path = "lk/lead-profile/documents/$kind",
                        useToken = true,
                    ).execute()
                }
                // The response is only parsed to validate it; the profile is reloaded afterwards.
                ApiClient.json.decodeFromString(LeadDocumentUploaded.serializer(), response)
                // The reload runs only if decoding did not throw. A decode failure goes straight
                // to the catch.
                LeadProfileScreens.loadLeadProfile(profileState, innState, docsState, errorState)
            } else {
                errorState.value = "Не удалось прочитать фото"
            }
        } catch (e: Exception) {
            // `e.message` may be null, which leaves `errorState` holding null.
            errorState.value = e.message
        }
        // This sits outside the try, so it runs after success, after the unreadable-photo branch
        // and after any caught exception.
        uploadingKind.value = null
    }
}
