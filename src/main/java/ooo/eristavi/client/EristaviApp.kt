package ooo.eristavi.client

import android.app.Application

/** The Application; [instance] backs the app's SharedPreferences. */
class EristaviApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: EristaviApp
    }
}
