package ooo.eristavi.client

import android.app.Application
import app.catalog.ApiClient
import coil.ImageLoader
import coil.ImageLoaderFactory

/** The Application; [instance] backs the app's SharedPreferences. Coil loads images through the app's OkHttp client (Hosts). */
class EristaviApp : Application(), ImageLoaderFactory {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this).okHttpClient(ApiClient.httpClient).build()

    companion object {
        lateinit var instance: EristaviApp
    }
}
