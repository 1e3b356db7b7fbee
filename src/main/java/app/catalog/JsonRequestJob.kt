/*
 * Sends a JSON request with any HTTP method and returns the response body as text. The URL is
 * built from path and query params, an optional JSON body is encoded, and the stored token is
 * added only when useToken is set. On a 401 the session is refreshed and the request is repeated
 * once; any other failure becomes ApiException with a parsed message.
 */
package app.catalog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class JsonRequestJob(
    private val path: String,
    private val params: Map<String, String>,
    private val method: String,
    private val jsonBody: String?,
    private val useToken: Boolean,
    private val allowRetry: Boolean
) {
    suspend fun execute(): String {
        val urlBuilder = "https://lk.portal.example/api/v1/$path".toHttpUrl().newBuilder()
        for ((key, value) in params) {
            urlBuilder.addQueryParameter(key, value)
        }

        val requestBody = jsonBody?.let {
            var mediaType: MediaType? = "application/json".toMediaType()
            var charset = mediaType?.charset()
            // "application/json" declares no charset, so the body is encoded as UTF-8 and the type
            // becomes "application/json; charset=utf-8"; if that string fails to parse, the body
            // is sent with no content type.
            if (charset == null) {
                charset = Charsets.UTF_8
                mediaType = try {
                    "$mediaType; charset=utf-8".toMediaType()
                } catch (_: IllegalArgumentException) {
                    null
                }
            }
            it.toByteArray(charset).toRequestBody(mediaType)
        }

        val requestBuilder = Request.Builder()
            .url(urlBuilder.build())
            .method(method, requestBody)
            .header("X-Client-Platform", "android")

        if (useToken) {
            val token = AppPrefs.prefs().getString("accessToken", null)
            if (token != null) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
        }

        ApiClient.httpClient.newCall(requestBuilder.build()).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (response.isSuccessful) {
                return body
            }

            // Refresh the session once, then repeat the request without another retry
            if (response.code == 401 && useToken && allowRetry) {
                ApiClient.refreshSession()
                return withContext(Dispatchers.IO) {
                    JsonRequestJob(path, params, method, jsonBody, useToken, false).execute()
                }
            }

            throw ApiException(ApiClient.parseErrorMessage(body, response.code), response.code)
        }
    }
}
