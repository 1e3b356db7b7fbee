/*
 * Renders one of six Compose fragments chosen by `kind`, reading `payload` and `state` through
 * unchecked casts whose target types differ per branch. Kinds 0 to 4 draw small pieces: a filter
 * sheet with a dismiss callback, a booking button label, a project-site link, two region menu
 * items and bottom-bar tabs. Any other kind draws a long scrollable story page. The caller must
 * pair each kind with values of the matching types, because a mismatch surfaces as a
 * ClassCastException when `invoke` composes, not at construction.
 */
package app.ar.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes
import app.catalog.CatalogViewModel
import app.catalog.ui.CatalogMenuContent
import app.catalog.ui.NavigateToRouteAction
import app.catalog.ui.RoomFilterContent
import app.catalog.ui.SelectedApartmentCard
import app.catalog.ui.RegionResetAction
import app.catalog.ui.StorySheetContent
import common.ScreenTab
import ooo.eristavi.client.ar.ArProjectViewModel

/**
 * `payload` and `state` carry no fixed type; each branch of `invoke` decides what they are, so the
 * same field can be a view model, a navigator, a String or a list.
 */
class ScreenLambda2(
    val payload: Any?,
    val state: Any?,
    val kind: Int,
) {

    /**
     * The arguments are reordered here: the navigator goes into `payload` and the tab state into
     * `state`, with kind fixed at 4, which is the layout the tab branch expects.
     */
    constructor(state: MutableState<ScreenTab>, navigator: NavHostController) : this(
        navigator,
        state,
        4,
    )

    /**
     * `scope` is read only by kind 4, which needs a RowScope; every other branch ignores it.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val viewModel = payload as ArProjectViewModel
                val open = state as MutableState<Boolean>
                // With no keys, remember keeps one dismiss lambda for the life of this call site,
                // so FilterSheet receives the same callback instance on every recomposition.
                val onDismiss = remember { { open.value = false } }
                FilterSheet(viewModel, onDismiss)
            }

            1 -> {
                // When `busy` is true, an 18 dp spinner replaces the text. Otherwise, `payload`
                // must be a String that is appended to the fixed prefix, so "100" gives the prefix
                // followed by "100".
                val busy = state as MutableState<Boolean>
                if (busy.value) CircularProgressIndicator(Modifier.size(18.dp), color = AppStyle.onAccent) else
                    Text("Забронировать за " + (payload as String))
            }

            2 -> {
                val navigator = payload as NavHostController
                val route = state as String
                // Keyed on both navigator and route, the click action is rebuilt only when one of
                // them changes, not on every recomposition.
                val open = remember(navigator, route) { NavigateToRouteAction(navigator, route, 0) }
                // Modifier order matters: clip comes before background so the fill is rounded, and
                // clickable comes before padding so the 12 dp vertical padding is part of the
                // touch area.
                Text(
                    "Сайт проекта ›",
                    fontWeight = FontWeight.SemiBold,
                    color = AppStyle.muted,
                    fontSize = AppTextSizes.small,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(22.dp))
                        .background(AppStyle.surface)
                        .clickable(onClick = open)
                        .padding(vertical = 12.dp),
                )
            }

            3 -> {
                val viewModel = payload as CatalogViewModel
                val expanded = state as MutableState<Boolean>
                // The trailing index selects which action RegionResetAction performs: 0 for the
                // first item, 1 for the second. Both actions share the same expanded state.
                val selectCity = remember(viewModel) { RegionResetAction(viewModel, expanded, 0) as () -> Unit }
                DropdownMenuItem(text = CatalogMenuContent.firstItemText, onClick = selectCity)
                // It is keyed only on the view model, like the first item, so a new view model
                // rebuilds both actions together.
                val selectOblast = remember(viewModel) { RegionResetAction(viewModel, expanded, 1) as () -> Unit }
                DropdownMenuItem(text = CatalogMenuContent.secondItemText, onClick = selectOblast)
            }

            4 -> {
                // NavigationBarItem is a RowScope extension, so the untyped scope must really be a
                // RowScope; `with(rowScope)` below brings it into receiver position.
                val rowScope = scope as RowScope
                val navigator = payload as NavHostController
                val tabState = state as MutableState<ScreenTab>
                // Adds one tab for each ScreenTab entry, in declaration order. Exactly one
                // tab is selected, the one equal to the current value.
                for (item in ScreenTab.entries) {
                    // Reading tabState.value here makes this body recompose whenever the selected
                    // tab changes.
                    val currentState = tabState.value
                    val selected = currentState == item
                    // Inside the loop, each iteration gets its own remembered action, and
                    // including `item` in the keys rebuilds it if the entry at that position
                    // changes.
                    val action = remember(tabState, item, navigator) { ArActionRunnable(item, navigator, tabState, 7) }
                    with(rowScope) {
                        NavigationBarItem(
                            selected = selected,
                            onClick = action,
                            icon = { RoomFilterContent(item, tabState).invoke(currentComposer, 0) },
                            label = { Text(item.title) },
                            colors = NavigationBarItemDefaults.colors(
                                selectedIconColor = AppStyle.accent,
                                selectedTextColor = AppStyle.accent,
                                indicatorColor = AppStyle.surface,
                                unselectedIconColor = AppTextColors.inactive,
                                unselectedTextColor = AppTextColors.inactive,
                            ),
                        )
                    }
                }
            }

            else -> {
                // Each pair supplies a card identifier (first) and its caption (second). An empty
                // list just omits the photo blocks, while the header and the later sections still
                // render.
                val photos = payload as List<Pair<String, String>>
                // verticalScroll is applied before the paddings, so the padding scrolls with the
                // content. rememberScrollState keeps the scroll position across recompositions,
                // and 26 dp separates the page sections.
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(26.dp),
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            "Улица трёх домов",
                            fontWeight = FontWeight.Bold,
                            color = AppStyle.accent,
                            fontSize = AppTextSizes.title,
                        )
                        Text(
                            "Короткая история о том, почему честное слово — это соль",
                            color = AppTextColors.secondary,
                            fontSize = AppTextSizes.small,
                        )
                    }
                    // Photos appear in list order, each one as a 220 dp card with its caption 14
                    // dp below.
                    for (item in photos) {
                        val photoResId = item.first
                        val label = item.second
                        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                            SelectedApartmentCard(photoResId, 220.dp)
                            Text(
                                label,
                                color = AppStyle.text,
                                fontSize = AppTextSizes.body,
                                lineHeight = AppTextSizes.bodyLineHeight,
                            )
                        }
                    }
                    Text(
                        "Их обожгли в печи, чтобы держались крепче, и отправили работать туда, где всё только начинается, — на первую кухню в новой квартире.\n\nПотому что дом становится домом не тогда, когда получены ключи, а когда в нём первый раз сели ужинать.",
                        color = AppStyle.text,
                        fontSize = AppTextSizes.body,
                        lineHeight = AppTextSizes.bodyLineHeight,
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(
                            "А теперь по-настоящему",
                            fontWeight = FontWeight.SemiBold,
                            color = AppStyle.accent,
                            fontSize = AppTextSizes.heading,
                        )
                        // The two weight(1f) columns split the row width equally, so both 210 dp
                        // cards get half the width minus the 10 dp gap.
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            Column(Modifier.weight(1f)) {
                                SelectedApartmentCard("craft_sculpting", 210.dp)
                            }
                            Column(Modifier.weight(1f)) {
                                SelectedApartmentCard("craft_pair", 210.dp)
                            }
                        }
                        Text(
                            "Их лепят руками в мастерской — по одному, поэтому и наборов немного. Обжиг, глазурь, сушка: от куска глины до пары домиков на вашем столе проходит около двух недель.",
                            color = AppTextColors.secondary,
                            fontSize = AppTextSizes.small,
                        )
                    }
                    // Clip, then background, then padding gives a rounded surface panel with 16 dp
                    // of inner space around the gift card and texts.
                    Column(
                        Modifier
                            .clip(RoundedCornerShape(18.dp))
                            .background(AppStyle.surface)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        SelectedApartmentCard("story_gift", 220.dp)
                        Text(
                            "Соли и Перчи — к новоселью",
                            fontWeight = FontWeight.SemiBold,
                            color = AppStyle.accent,
                            fontSize = AppTextSizes.heading,
                        )
                        Text(
                            "Глиняный набор соль/перец в виде наших домиков дарим тем, кто получает ключи в наших домах.",
                            color = AppTextColors.secondary,
                            fontSize = AppTextSizes.small,
                        )
                        Text(
                            "Наборы лепят руками, поэтому их немного. Так что с выбором квартиры лучше не затягивать.",
                            fontWeight = FontWeight.Medium,
                            color = AppStyle.muted,
                            fontSize = AppTextSizes.small,
                        )
                        // For this branch, `state` must be a () -> Unit, and it is cast during
                        // composition; the button label comes from StorySheetContent.
                        Button(
                            onClick = state as () -> Unit,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(26.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AppStyle.accent),
                            content = StorySheetContent.buttonLabel,
                        )
                    }
                }
            }
        }
    }
}
