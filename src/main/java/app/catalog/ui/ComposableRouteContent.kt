/*
 * Renders the content of one navigation route for a host that calls it with an
 * AnimatedContentScope, a back stack entry, a composer and change flags. invoke hands these to a
 * composable lambda that calls Content, which branches on kind. Kinds 0 to 4 cast the argument to
 * a FavoritesViewModel and show the apartment, project, apartment wizard, catalog or favorites
 * screen, sharing the CatalogViewModel and controller. Other kinds cast the argument to a
 * MutableState and show the main screen with a result handler. The two secondary constructors fill
 * the same fields and differ in parameter order and in the argument's type.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.catalog.favorites.FavoritesScreen
import app.catalog.ui2.CatalogUiHelpers
import screens.CatalogScreens

class ComposableRouteContent private constructor(
    private val kind: Int,
    private val navController: NavHostController,
    private val viewModel: CatalogViewModel,
    private val argument: Any?,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Takes the argument typed as a FavoritesViewModel, matching what kinds 0 to 4 cast it to.
     */
    constructor(navController: NavHostController, viewModel: CatalogViewModel, argument: FavoritesViewModel, kind: Int) : this(kind, navController, viewModel, argument)
    /**
     * Accepts any argument, such as the MutableState the fallback branch casts to.
     */
    constructor(viewModel: CatalogViewModel, argument: Any?, navController: NavHostController, kind: Int) : this(kind, navController, viewModel, argument)

    // The route's content as navigation calls it (with the composer): runs Content.
    private val body: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> Content(scope, entry) }

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, entry, composer, changed)
    }

    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // If either path argument is missing, Content returns early and the route draws
                // nothing.
                val projectId = entry.arguments?.getString("projectId") ?: return
                val apartmentId = entry.arguments?.getString("apartmentId") ?: return
                val favoritesViewModel = argument as FavoritesViewModel
                ProjectDialogs.titledScreen("Квартира", navController) {
                    // The helper takes the composer and a changed value of 0 explicitly, so
                    // currentComposer is read inside the titled wrapper's content lambda.
                    CatalogUiHelpers.ApartmentScreen(viewModel, favoritesViewModel, projectId, apartmentId, navController, currentComposer, 0)
                }
            }
            1 -> {
                // Only projectId is required here; without it the route stays empty.
                val projectId = entry.arguments?.getString("projectId") ?: return
                CatalogUiHelpers.ProjectScreen(viewModel, argument as FavoritesViewModel, projectId, navController, currentComposer, 0)
            }
            2 -> {
                val favoritesViewModel = argument as FavoritesViewModel
                ProjectDialogs.titledScreen("Подбор квартиры", navController) {
                    UiHelpers.apartmentWizard(viewModel, favoritesViewModel, navController, currentComposer, 0)
                }
            }
            // Kinds 3 and 4 read no route arguments, so they render regardless of the entry.
            3 -> CatalogScreens.CatalogScreen(viewModel, argument as FavoritesViewModel, navController)
            4 -> FavoritesScreen(viewModel, argument as FavoritesViewModel, navController)
            else -> {
                // The handler is recreated only when the state or the controller changes
                val state = argument as MutableState<*>
                val onResult = remember(state, navController) { StateResultHandler(navController, state) }
                // The state is cast without a type check on its value, so any MutableState reaches
                // StateResultHandler.
                CatalogScreens.mainScreen(navController, viewModel, onResult)
            }
        }
    }
}
