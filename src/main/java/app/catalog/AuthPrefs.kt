/*
 * Lazily opens the private auth preferences, which Java sees as a static getPrefs. It also hashes
 * the input's UTF-8 bytes followed by the salt with SHA-256, giving 64 lowercase hex characters.
 */
package app.catalog

import android.content.Context
import android.content.SharedPreferences
import ooo.eristavi.client.EristaviApp
import java.security.MessageDigest

object AuthPrefs {

    @get:JvmName("prefs")
    private val prefs: SharedPreferences by lazy {
        EristaviApp.instance.getSharedPreferences("auth", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getPrefs(): SharedPreferences = prefs

    fun sha256Salted(input: String, salt: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(input.toByteArray())
        digest.update(salt)
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
