package app.catalog.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import common.ScreenTab

// Тело Scaffold: граф навигации с нижним отступом из padding; построитель графа запоминается по своим зависимостям.
internal class CatalogScaffoldContent(
    private val navController: NavHostController,
    private val uiState: MutableState<Any?>,
    private val viewModel: CatalogViewModel,
    private val favorites: FavoritesViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {
    // The body as Scaffold calls it (with the composer): runs Content.
    private val body: @Composable (PaddingValues) -> Unit = { padding -> Content(padding) }

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(padding, composer, changed)
    }

    @Composable
    fun Content(padding: PaddingValues) {
        // Only the bottom inset is applied; the top padding is left to the screens. The builder
        // is rebuilt only when one of the four keys changes, so recompositions keep the same
        // instance.
        NavHost(navController, ScreenTab.Home.route, Modifier.padding(bottom = padding.calculateBottomPadding()), builder = remember(viewModel, uiState, navController, favorites) { AppRouteContent(navController, uiState, viewModel, favorites) } as NavGraphBuilder.() -> Unit)
    }
}
