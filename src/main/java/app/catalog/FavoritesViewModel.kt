/*
 * Reads the favorite ids once, at construction, from the favorites preferences and exposes them as
 * a read-only state flow. A missing set becomes empty.
 */
package app.catalog

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ooo.eristavi.client.EristaviApp

class FavoritesViewModel : ViewModel() {

    val prefs: SharedPreferences =
        EristaviApp.instance.getSharedPreferences("favorites", Context.MODE_PRIVATE)

    val favoriteIds = MutableStateFlow<Set<String>>(prefs.getStringSet("ids", emptySet()) ?: emptySet())
    val favorites: StateFlow<Set<String>> = favoriteIds.asStateFlow()

}
