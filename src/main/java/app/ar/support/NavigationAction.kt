package app.ar.support

import androidx.navigation.NavHostController
import app.catalog.SessionHolder

/** Navigation clicks chosen by code: 2 opens the quiz, 12 logs out (the auth gate takes over), 5 and 10 go back. */
class NavigationAction(private val navController: NavHostController, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            2 -> navController.navigate("quiz")
            12 -> SessionHolder.clear()
            else -> navController.popBackStack()
        }
    }
}
