package app.catalog

import android.content.Context
import android.content.SharedPreferences
import ooo.eristavi.client.EristaviApp

/** The session store: accessToken, refreshToken and userEmail. */
object AppPrefs {

    @JvmStatic
    fun prefs(): SharedPreferences = EristaviApp.instance.getSharedPreferences("session", Context.MODE_PRIVATE)
}
