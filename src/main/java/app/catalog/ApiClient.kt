/*
 * Shared HTTP layer: one OkHttp client with 30-second read and write timeouts and a JSON parser
 * that ignores unknown keys. request and downloadBytes run a blocking job on the IO dispatcher and
 * return its text or bytes. parseErrorMessage turns an error body into a user message.
 * refreshSession swaps the stored refresh token for new tokens under a mutex; if the token is
 * missing or rejected, it clears both tokens, fires onSessionExpired and throws a 401
 * ApiException.
 */
package app.catalog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ApiClient {

    /**
     * Invoked, if set, just before refreshSession throws its 401; left null, expiry surfaces only
     * as the exception.
     */
    var onSessionExpired: (() -> Unit)? = null

    val json: Json = Json { ignoreUnknownKeys = true }

    val httpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(Hosts)
        .build()

    /**
     * Lets only one refreshSession run at a time; Mutex is not reentrant, so calling
     * refreshSession while holding it would suspend forever.
     */
    val refreshMutex = Mutex()

    fun resolveUrl(relative: String): String {
        // Anything starting with http, https included, is taken as absolute and returned
        // unchanged.
        if (relative.startsWith("http")) return relative
        // Dropping the version suffix leaves the bare host, so a relative path such as
        // /media/a.jpg lands at the host root; relative needs its leading slash.
        return "https://lk.company.example/api/v1".removeSuffix("/api/v1") + relative
    }

    suspend fun request(
        method: String,
        path: String,
        params: Map<String, String> = emptyMap(),
        body: String? = null,
        auth: Boolean = false
    ): String {
        return withContext(Dispatchers.IO) {
            JsonRequestJob(path, params, method, body, auth, true).execute()
        }
    }

    suspend fun downloadBytes(path: String, params: Map<String, String>): ByteArray {
        return withContext(Dispatchers.IO) {
            ApiGetBytesJob(path, params).execute()
        }
    }

    fun parseErrorMessage(body: String, statusCode: Int): String {
        return try {
            val msg = (json.parseToJsonElement(body) as? JsonObject)?.get("message")
            val msgStr = when (msg) {
                // An array message such as ["a","b"] becomes a, b; strings lose their JSON quotes,
                // and a missing field, a non-object body or a parse failure fall back to the
                // status-code text.
                null -> null
                is JsonArray -> msg.joinToString(", ") { it.toString().trim('"') }
                else -> msg.toString().trim('"')
            }
            msgStr ?: "Ошибка сервера ($statusCode)"
        } catch (_: Exception) {
            "Ошибка сервера ($statusCode)"
        }
    }

    // Clears the stored tokens and reports an expired session when the refresh token is missing or rejected.
    suspend fun refreshSession() {
        refreshMutex.withLock {
            val prefs = AppPrefs.prefs()
            val refreshToken = prefs.getString("refreshToken", null)
            if (refreshToken == null) {
                prefs.edit()
                    .remove("accessToken")
                    .remove("refreshToken")
                    .apply()
                onSessionExpired?.invoke()
                throw ApiException("Сессия истекла", 401)
            }
            val body = json.encodeToString(mapOf("refreshToken" to refreshToken))
            val response = try {
                withContext(Dispatchers.IO) {
                    JsonRequestJob("auth/refresh", emptyMap(), "POST", body, false, false).execute()
                }
            } catch (e: ApiException) {
                // Only 401 and 403 end the session; other failures, such as a 500, are rethrown
                // and both tokens are kept.
                if (e.statusCode == 401 || e.statusCode == 403) {
                    prefs.edit()
                        .remove("accessToken")
                        .remove("refreshToken")
                        .apply()
                    onSessionExpired?.invoke()
                    throw ApiException("Сессия истекла", 401)
                }
                throw e
            }
            // The cast throws if the response is not a JSON object.
            val tokens = json.parseToJsonElement(response) as JsonObject
            val newAccess = tokens["accessToken"]?.toString()?.trim('"')
            prefs.edit().putString("accessToken", newAccess).apply()
            val newRefresh = tokens["refreshToken"]?.toString()?.trim('"')
            // If the response has no new refresh token, the old one stays stored.
            if (newRefresh != null) {
                prefs.edit().putString("refreshToken", newRefresh).apply()
            }
        }
    }
}
