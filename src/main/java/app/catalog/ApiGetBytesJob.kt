/*
 * Fetches raw bytes from an API path with a GET request: params become query parameters, the
 * stored access token is sent as a Bearer header when present, and any non-success status is
 * thrown as ApiException carrying the code.
 */
package app.catalog

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class ApiGetBytesJob(
    private val path: String,
    private val params: Map<String, String>
) {
    suspend fun execute(): ByteArray {
        // Entries of params become URL query parameters, not HTTP headers.
        val urlBuilder = "https://lk.portal.example/api/v1/$path".toHttpUrl().newBuilder()
        for ((key, value) in params) {
            urlBuilder.addQueryParameter(key, value)
        }

        val requestBuilder = Request.Builder()
            .url(urlBuilder.build())
            .header("X-Client-Platform", "android")

        val token = AppPrefs.prefs().getString("accessToken", null)
        if (token != null) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        ApiClient.httpClient.newCall(requestBuilder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw ApiException("Ошибка ${response.code}", response.code)
            }
            // A response with no body yields an empty array rather than null.
            return response.body?.bytes() ?: ByteArray(0)
        }
    }
}
