/*
 * Uploads one file as a multipart form POST and returns the response body text. The bytes form a
 * single form-data part under fieldName, framed by a random UUID boundary. The stored token is
 * attached whenever present; useToken only decides whether a 401 triggers a session refresh and
 * one repeated upload, and other failures become ApiException.
 */
package app.catalog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

class MultipartUploadJob(
    private val fieldName: String,
    private val fileName: String?,
    private val fileBytes: ByteArray,
    private val mimeType: String,
    private val path: String,
    private val useToken: Boolean
) {
    suspend fun execute(): String {
        val boundary = UUID.randomUUID().toString()
        val fileRequestBody = fileBytes.toRequestBody(mimeType.toMediaType())

        // With a null fileName the part is created without a filename.
        val part = MultipartBody.Part.createFormData(fieldName, fileName, fileRequestBody)

        val multipartBody = MultipartBody.Builder(boundary)
            .setType(MultipartBody.FORM)
            .addPart(part)
            .build()

        val requestBuilder = Request.Builder()
            .url("https://lk.portal.example/api/v1/$path".toHttpUrl())
            .post(multipartBody)
            .header("X-Client-Platform", "android")

        val token = AppPrefs.prefs().getString("accessToken", null)
        if (token != null) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        ApiClient.httpClient.newCall(requestBuilder.build()).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (response.isSuccessful) {
                return body
            }

            // Refresh the session once, then repeat the upload without another retry
            if (response.code == 401 && useToken) {
                ApiClient.refreshSession()
                return withContext(Dispatchers.IO) {
                    // The copy passes useToken as false, so a second 401 falls through to the
                    // exception instead of retrying again; the token header is still sent.
                    MultipartUploadJob(fieldName, fileName, fileBytes, mimeType, path, false).execute()
                }
            }

            throw ApiException(ApiClient.parseErrorMessage(body, response.code), response.code)
        }
    }
}
