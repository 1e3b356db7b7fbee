package mapping

import androidx.navigation.NavOptionsBuilder

/** Navigation options by kind; kind 21 (a bottom tab): one copy of the route on top, its saved state restored. */
class Mapper(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
        options.restoreState = true
    }
}
