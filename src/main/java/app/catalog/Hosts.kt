package app.catalog

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Where the hosts the app names are reached. Unset, https://<host>/<path> goes to that host. The system property
 * "eristavi.server" (say http://127.0.0.1:8080) sends every such request to <server>/<host>/<path> instead.
 */
object Hosts : Interceptor {

    @JvmStatic
    var server: String? = System.getProperty("eristavi.server")

    @JvmStatic
    fun rewrite(url: String): String = server?.let { url.replaceFirst("https://", it.trimEnd('/') + "/") } ?: url

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(rewrite(request.url.toString())).build())
    }
}
