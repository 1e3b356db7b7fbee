/*
 * Shows the screen for one navigation destination, picked by the slot number fixed at
 * construction. Content reads string arguments from the back stack entry, and a missing required
 * argument makes the let chain yield null, so nothing is shown. Most slots wrap their screen in
 * ProjectDialogs.titledScreen with a fixed title.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.apartment.ui.CheckboxRow
import kotlin.jvm.functions.Function4

// Содержимое экранов навигации по номеру маршрута; аргументы берутся из backStackEntry.
internal class NavRouteContent(
    private val navController: NavHostController,
    private val slot: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    // The route's content as navigation calls it (with the composer): runs Content.
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> Content(scope, entry) }

    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        (body as ComposableLambda).invoke(scope, backStackEntry, composer, changed)
    }

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Slot never changes for an instance; any value other than 0 to 9, such as 10 or -1, takes
        // the else branch and needs dealId.
        when (slot) {
            // Without a url argument nothing is composed; the result of UriTextContent(it, 0) is
            // called at once inside the titled screen.
            0 -> backStackEntry.arguments?.getString("url")?.let { ProjectDialogs.titledScreen(title = "Сайт проекта", navController = navController) { UriTextContent(it, 0)() } }
            1 -> backStackEntry.arguments?.getString("slug")?.let {
                // Only slug is required; a missing src falls back to app_card.
                ArScreen(apartmentSlug = it, entranceSrc = backStackEntry.arguments?.getString("src") ?: "app_card", navController = navController)
            }
            // Both leadId and apartmentId must be present; if either is missing the nested lets
            // stop and nothing is shown.
            2 -> backStackEntry.arguments?.getString("leadId")?.let { leadId ->
                backStackEntry.arguments?.getString("apartmentId")?.let { apartmentId ->
                    ProjectDialogs.titledScreen(title = "Бронирование", navController = navController) {
                        // After a booking this route pops itself, returning to the previous
                        // screen.
                        BookingContent(leadId = leadId, apartmentId = apartmentId, onBooked = navController::popBackStack)
                    }
                }
            }
            // Slots 3 and 4 read no arguments, so they always show their screen.
            3 -> ProjectDialogs.titledScreen(title = "Документы для сделки", navController = navController) { ListDocuments(null, null, 3, null) }
            4 -> ProjectDialogs.titledScreen(title = "Как проходит покупка", navController = navController) { HowToBuy(null, null, 3, null) }
            // Unlike the other slots, this screen gets no titled wrapper.
            5 -> CheckboxRow(navController)
            6 -> ProjectDialogs.titledScreen(title = "Профиль", navController = navController) {
                AccountContent(navController, onAccountDeleted = {
                    navController.navigate(NavSection.Home) {
                        // Clears entries above Home, and launchSingleTop keeps a second Home from
                        // being stacked, so after account deletion Home is on top.
                        popUpTo(NavSection.Home)
                        launchSingleTop = true
                    }
                })
            }
            7 -> ProjectDialogs.titledScreen(title = "Смена пароля", navController = navController) { ChangePasswordContent() }
            // Slots 8, 9 and else differ only in title and the number passed to ListDocuments: 1,
            // 2 and 3.
            8 -> backStackEntry.arguments?.getString("dealId")?.let { dealId ->
                ProjectDialogs.titledScreen(title = "График платежей", navController = navController) { ListDocuments(dealId, null, 1, null) }
            }
            9 -> backStackEntry.arguments?.getString("dealId")?.let { dealId ->
                ProjectDialogs.titledScreen(title = "Документы", navController = navController) { ListDocuments(dealId, null, 2, null) }
            }
            else -> backStackEntry.arguments?.getString("dealId")?.let { dealId ->
                ProjectDialogs.titledScreen(title = "Стройка и новости", navController = navController) { ListDocuments(dealId, null, 3, null) }
            }
        }
    }
}
