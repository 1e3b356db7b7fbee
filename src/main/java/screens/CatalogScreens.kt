/*
 * Draws the catalog's Compose screens from a CatalogViewModel's state flows. Each screen starts
 * RefreshCoroutine through a LaunchedEffect keyed on the view model and collects the catalog,
 * showcase, region and error flows (the catalog tab also collects loading). It re-sorts its
 * project list only when projects, showcase or region change. Both screens pass the list to
 * projectList. With a FavoritesViewModel, projectList hands every item to AppRouteContent; without
 * one, it emits one keyed ProjectCardContent item per project. Clicks leave through action objects
 * that are remembered per onTab or view model, so recompositions reuse the same click lambdas.
 */
package screens

import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.catalog.ProjectMeta
import app.catalog.ui.AppRouteContent
import app.catalog.ui.LookupKey
import app.catalog.ui.ProjectCardContent
import app.catalog.ui.ProjectOrderComparator
import app.catalog.ui.ProjectOrderComparator2
import app.catalog.ui.ProjectSortKey
import app.catalog.ui.RefreshCoroutine
import app.catalog.ui.RegionResetAction
import app.catalog.ui.TabSwitchAction
import app.catalog.ui.ToolbarLambdas
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import ooo.eristavi.client.core.CatalogProject
import kotlin.math.roundToLong

/** The catalog's screens: home, the catalog tab and the project card of their lists. */
object CatalogScreens {

    /**
     * Home: the company, the ways on (catalog, cabinet: TabSwitchAction with the tab handler) and every project,
     * those of the chosen region first, each by its sortOrder.
     */
    @JvmStatic
    @Composable
    fun mainScreen(navController: NavHostController, viewModel: CatalogViewModel, onTab: (Any?) -> Unit) {
        // The effect starts when the screen enters composition and restarts only for a different
        // view model; leaving composition cancels it. The cast lets the action object run as a
        // suspend block on the effect's own scope.
        LaunchedEffect(viewModel) { (RefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
        // Reading each flow through collectAsState recomposes the screen on every new emission.
        val projects by viewModel.catalog.collectAsState()
        val showcase by viewModel.showcase.collectAsState()
        val region by viewModel.region.collectAsState()
        val error by viewModel.errorState.collectAsState()
        // The comparator captures region when it is built, so region must be a key. showcase is
        // also a key although the block does not read it, so a new showcase re-sorts the list too.
        val sorted = remember(projects, showcase, region) {
            projects.sortedWith(ProjectOrderComparator2(ProjectSortKey(viewModel, region), viewModel) as Comparator<CatalogProject>)
        }
        // The header and the projects share one lazy list, so the header scrolls away with them.
        LazyColumn(Modifier.fillMaxSize()) {
            // A fixed key keeps the header's item identity stable while the project items below it
            // change.
            item(key = "home-header") {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Эриставы", color = AppStyle.accent, fontSize = AppTextSizes.heading, fontWeight = FontWeight.Bold)
                    // The about text appears only when showcase, its company and its about are all
                    // non-null.
                    showcase?.company?.about?.let { Text(it, color = AppTextColors.secondary, fontSize = AppTextSizes.body) }
                    // An error is shown above the list, which still renders whatever projects are
                    // held.
                    error?.let { Text(it, color = AppTextColors.secondary, fontSize = AppTextSizes.caption) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // remember(onTab) builds one action per onTab instance, so the button gets
                        // the same click object across recompositions. The cast requires
                        // TabSwitchAction to be a () -> Unit at runtime.
                        OutlinedButton(onClick = remember(onTab) { TabSwitchAction(2, onTab) } as () -> Unit) { Text("Каталог") }
                        OutlinedButton(onClick = remember(onTab) { TabSwitchAction(0, onTab) } as () -> Unit) { Text("Личный кабинет") }
                    }
                }
            }
            // Home passes no favourites, so projectList takes its card-only branch.
            projectList(sorted, viewModel, navController, null)
        }
    }

    /**
     * The catalog tab: the region (chelyabinsk or oblast, chosen in the menu by RegionResetAction) and its projects
     * by sortOrder, each with its landing card, up to three flats and, after the first, the quiz banner.
     */
    @JvmStatic
    @Composable
    fun CatalogScreen(viewModel: CatalogViewModel, favorites: FavoritesViewModel, navController: NavHostController) {
        LaunchedEffect(viewModel) { (RefreshCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)(this) }
        val projects by viewModel.catalog.collectAsState()
        val showcase by viewModel.showcase.collectAsState()
        val region by viewModel.region.collectAsState()
        val loading by viewModel.loadingState.collectAsState()
        val error by viewModel.errorState.collectAsState()
        // The expanded flag has no remember key, so it survives recompositions. RegionMenu reads
        // and clears the same state object that this toolbar button sets.
        val expanded = remember { mutableStateOf(false) }
        val shown = remember(projects, showcase, region) {
            // A project whose meta or meta region is null counts as "chelyabinsk". Such projects
            // therefore show under region "chelyabinsk" and are hidden under "oblast".
            // buildProjectMeta runs once per project on each recompute.
            projects.filter { (viewModel.buildProjectMeta(it)?.region ?: "chelyabinsk") == region }
                .sortedWith(ProjectOrderComparator(viewModel, 0) as Comparator<CatalogProject>)
        }
        // The toolbar, spinner and error stay fixed at the top while the list fills the rest of
        // the column.
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Каталог", color = AppStyle.textPrimary, fontSize = AppTextSizes.heading, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Box {
                    TextButton(onClick = { expanded.value = true }) {
                        (if (region == "oblast") ToolbarLambdas.toolbarLambdaB else ToolbarLambdas.toolbarLambdaA).invoke(currentComposer, 0)
                        Text("▾", color = AppStyle.accent, modifier = Modifier.padding(start = 4.dp))
                    }
                    RegionMenu(viewModel, expanded)
                }
            }
            // The spinner shows only while loading with nothing yet to list; a reload over cached
            // projects keeps the list without a spinner.
            if (loading && projects.isEmpty()) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppStyle.accent) }
            }
            error?.let { Text(it, color = AppTextColors.secondary, modifier = Modifier.padding(horizontal = 16.dp)) }
            // A new list for each region, scrolled to its top.
            key(region) {
                LazyColumn(Modifier.fillMaxSize()) {
                    projectList(shown, viewModel, navController, favorites)
                }
            }
        }
    }

    /** The region menu: each item sets the region and closes the menu (RegionResetAction 0 chelyabinsk, 1 oblast). */
    @Composable
    private fun RegionMenu(viewModel: CatalogViewModel, expanded: MutableState<Boolean>) {
        // Dismissing the menu (outside tap or back) closes it without touching the region.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The same two lambdas also label the toolbar button, B when region is "oblast" and A
            // otherwise. RegionResetAction receives expanded so that it can close the menu itself.
            DropdownMenuItem(text = ToolbarLambdas.toolbarLambdaA as @Composable () -> Unit, onClick = remember(viewModel) { RegionResetAction(viewModel, expanded, 0) } as () -> Unit)
            DropdownMenuItem(text = ToolbarLambdas.toolbarLambdaB as @Composable () -> Unit, onClick = remember(viewModel) { RegionResetAction(viewModel, expanded, 1) } as () -> Unit)
        }
    }

    /** The projects' list items (AppRouteContent kind 1); without favourites (home) only the project cards. */
    private fun LazyListScope.projectList(
        projects: List<CatalogProject>,
        viewModel: CatalogViewModel,
        navController: NavHostController,
        favorites: FavoritesViewModel?,
    ) {
        // The favourites argument alone picks the branch: the catalog tab passes one, home passes
        // null.
        if (favorites != null) {
            // AppRouteContent with kind 1 is invoked on this LazyListScope and adds its items
            // itself.
            AppRouteContent(projects, viewModel, navController, favorites, 1).invoke(this)
        } else {
            for (project in projects) {
                // Each project becomes one item keyed by project.id; LazyColumn requires these
                // keys to be unique within the list, including against the header's key. The meta
                // is built here, once per project each time the list is built.
                item(key = project.id, content = ProjectCardContent(project, viewModel.buildProjectMeta(project), navController, 0) as @Composable LazyItemScope.() -> Unit)
            }
        }
    }

    /** A project's card: cover, name, city and tagline, the lowest free price and the number of free flats. */
    @JvmStatic
    @Composable
    fun projectCard(project: CatalogProject, meta: ProjectMeta?, enabled: Boolean = true, onClick: () -> Unit) {
        // One shape serves both clip and border, so the cover, the background and the outline
        // share the same rounded corners.
        val shape = RoundedCornerShape(18.dp)
        // The modifier order matters: padding comes first, so the margin lies outside the card;
        // clip precedes background and clickable, so the fill and the ripple stay inside the
        // rounded corners.
        Column(
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .clip(shape)
                .background(AppStyle.cardBackground)
                .border(1.dp, AppStyle.cardBorder, shape)
                .clickable(enabled = enabled, onClick = onClick),
        ) {
            val cover = meta?.coverUrl
            // The 160 dp box is drawn even without a cover, so every card has the same height;
            // with no coverUrl it shows only the surface colour.
            Box(Modifier.fillMaxWidth().height(160.dp).background(AppStyle.surface)) {
                if (cover != null) {
                    AsyncImage(model = cover, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                }
            }
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(project.name, color = AppStyle.textPrimary, fontSize = AppTextSizes.title, fontWeight = FontWeight.Bold)
                // Null parts are skipped, so a city alone shows as just the city. When both are
                // null the string is empty and no line is drawn.
                val place = listOfNotNull(meta?.city, meta?.tagline).joinToString(" · ")
                if (place.isNotEmpty()) Text(place, color = AppTextColors.secondary, fontSize = AppTextSizes.caption)
                Spacer(Modifier.height(2.dp))
                val free = project.freeApartments().size
                val minPrice = project.minFreePrice()
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // With no minFreePrice there is no price text, and only the free count remains
                    // in the row.
                    if (minPrice != null) {
                        // The price is rounded and grouped by threes from the right with a narrow
                        // no-break space. For example, 4567890.4 becomes 4567890, reversed
                        // "0987654", chunks "098", "765", "4", joined and reversed "4 567 890",
                        // giving "от 4 567 890 ₽".
                        Text(
                            "от " + minPrice.roundToLong().toString().reversed().chunked(3).joinToString("\u202f").reversed() + "\u202f₽",
                            color = AppStyle.accent, fontSize = AppTextSizes.title, fontWeight = FontWeight.Bold,
                        )
                    }
                    // A size is never negative, so only zero takes the "none yet" text.
                    Text(if (free > 0) "$free свободных" else "пока нет свободных", color = AppTextColors.secondary, fontSize = AppTextSizes.caption)
                }
            }
        }
    }

    /** A message with its title and one acknowledging button, which runs [confirmAction]. */
    @JvmStatic
    @Composable
    fun confirmDialog(title: String, message: String, confirmAction: () -> Unit = {}) {
        // Dismissing runs the same confirmAction as the button. The dialog stays on screen as long
        // as the caller keeps composing it, so with the default {} neither path closes it.
        AlertDialog(
            onDismissRequest = confirmAction,
            confirmButton = { TextButton(onClick = confirmAction) { LookupKey.key.invoke(this, currentComposer, 0) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }

    /** Reached only through ScreenUpdateLambda kind 1 and above, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun tabScreen(@Suppress("UNUSED_PARAMETER") navController: NavHostController, @Suppress("UNUSED_PARAMETER") viewModel: CatalogViewModel, @Suppress("UNUSED_PARAMETER") onTab: (Any?) -> Unit) {
    }

    /** Reached only through ComposeScreenHandler tags above 2, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun CatalogScreen(@Suppress("UNUSED_PARAMETER") navController: NavHostController) {
    }
}
