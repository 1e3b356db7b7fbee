/*
 * Turns a selected tab value into a state update and a tab switch in the navigation graph.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import common.ScreenTab

/**
 * Opens a tab: the tab state first, then the tab's route above the start destination, one copy of each tab on the
 * stack with its state kept.
 */
class StateResultHandler(
    private val navController: NavHostController,
    private val state: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a ScreenTab; any other value throws ClassCastException.
        val tab = result as ScreenTab
        (state as MutableState<Any?>).value = tab
        // For example, with the stack at start, A, A-detail, choosing B pops back to start, saving
        // A's stack, and pushes B; choosing A again restores A together with its detail.
        navController.navigate(tab.route) {
            popUpTo(navController.graph.startDestinationId) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
