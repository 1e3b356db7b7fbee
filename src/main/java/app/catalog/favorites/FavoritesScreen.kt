/*
 * Shows the favourites tab as a heading, an empty-state line and a lazy list of flat rows. It runs
 * RefreshCoroutine when the screen enters composition and collects the catalog and the favourite
 * ids as Compose state. It then pairs each matching flat with its project, keeping the catalog's
 * project order and each project's flat order. A tap on a row runs the open action built for that
 * flat with the nav controller.
 */
package app.catalog.favorites

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.catalog.ui.OpenApartmentAction
import app.catalog.ui.RefreshCoroutine
import app.catalog.ui2.ApartmentRow
import kotlinx.coroutines.CoroutineScope

/**
 * The favourites tab: the catalog's flats whose ids FavoritesViewModel holds (prefs "favorites", key "ids"), in
 * catalog order; a row opens its flat page.
 */
@Composable
fun FavoritesScreen(viewModel: CatalogViewModel, favorites: FavoritesViewModel, navController: NavHostController) {
    // Keyed on viewModel, so the block runs on first composition and again only if a different
    // view model is passed. Recompositions caused by the collected flows do not restart it.
    LaunchedEffect(viewModel) { (RefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
    val projects by viewModel.catalog.collectAsState()
    val ids by favorites.favorites.collectAsState()
    // Recomputed only when the catalog or the id collection changes. Example: projects A[1,2] and
    // B[3] with ids {3,1} give [(A,1),(B,3)], in catalog order rather than id order. An id with no
    // flat in the catalog adds nothing.
    val saved = remember(projects, ids) {
        projects.flatMap { project -> project.apartments.filter { it.id in ids }.map { project to it } }
    }
    Column(Modifier.fillMaxSize()) {
        Text(
            "Избранное", color = AppStyle.textPrimary, fontSize = AppTextSizes.heading, fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // The notice is drawn above the list, and the LazyColumn is still composed; with no items
        // it draws nothing.
        if (saved.isEmpty()) {
            Text("Пока нет избранных квартир", color = AppTextColors.secondary, modifier = Modifier.padding(horizontal = 16.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Each pair is destructured back into its project and flat for the row and its open
            // action.
            items(saved) { (project, apartment) ->
                ApartmentRow(project, apartment, favorites, OpenApartmentAction(navController, project, apartment, 1) as () -> Unit)
            }
        }
    }
}
