package app.catalog.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import kotlin.jvm.functions.Function3

// Тело Scaffold: граф навигации с нижним отступом из padding; построитель графа запоминается по своим зависимостям.
internal class CatalogScaffoldContent(
    private val navController: NavHostController,
    private val uiState: MutableState<Any?>,
    private val listener: CatalogViewModel,
    private val sessionState: FavoritesViewModel,
) : Function3<PaddingValues, Composer?, Int, Unit> {
    @Composable
    override fun invoke(padding: PaddingValues, composer: Composer?, int: Int) {
        // Only the bottom inset is applied; the top padding is left to the screens. The listener
        // is rebuilt only when one of the four keys changes, so recompositions keep the same
        // instance.
        AppNavHost(navController, Modifier.padding(bottom = padding.calculateBottomPadding()), null, null, null, null, null, null, null, remember(listener, uiState, navController, sessionState) { CatalogScaffoldListener(navController, uiState, listener, sessionState) })
    }
}
