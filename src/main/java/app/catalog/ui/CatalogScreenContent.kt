/*
 * Builds the content lambdas that lazy lists render for the catalog: a tappable project card, a
 * project details block and a summary of answer results. Each function captures its arguments and
 * returns a LazyItemScope lambda, so nothing is composed until the list shows that item. Taps
 * create an action object from the NavHostController and invoke it at once inside the click
 * handler. Each optional meta field that is null just drops its line, so a null meta leaves only
 * the AR card, when one is mapped, and the apartments header.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ar.support.ArProjects
import app.catalog.ProjectMeta
import app.ui.theme.AppColors
import app.ui.theme.AppTextColors
import app.ui.theme.AppTextSizes
import ooo.eristavi.client.core.CatalogProject
import screens.CatalogScreens

/**
 * Returns the content lambda for one lazy-list item. meta may be null, and projectCard receives it
 * unchanged. Tapping the row opens this project through the navigator.
 */
fun projectRowItem(
    project: CatalogProject,
    meta: ProjectMeta?,
    navigator: NavHostController,
): @Composable LazyItemScope.() -> Unit = {
    CatalogScreens.projectCard(
        project = project,
        meta = meta,
        enabled = true,
        onClick = { OpenProjectAction(navigator, project, 0).invoke() },
    )
}

/**
 * Lays out one column in a fixed order, spaced 12dp apart: tagline, description, website link, AR
 * card and apartments header. Only the header row is always shown.
 */
fun projectDetailsItem(
    meta: ProjectMeta?,
    project: CatalogProject,
    navigator: NavHostController,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each meta field is copied into a local so the null check smart-casts it; a null meta
        // makes every one of these locals null.
        val headline = meta?.tagline
        if (headline != null) {
            Text(headline, color = AppColors.Ink, fontSize = AppTextSizes.Title, fontWeight = FontWeight.SemiBold)
        }
        val description = meta?.description
        if (description != null) {
            Text(description, color = AppTextColors.Muted, fontSize = AppTextSizes.Body)
        }
        // The landing URL goes to NavigateToRouteAction as its route, with 0. Clip comes before
        // background and clickable so the fill and the ripple follow the 22dp corners, and padding
        // after clickable keeps the padded area tappable.
        val websiteUrl = meta?.landingUrl
        if (websiteUrl != null) {
            Text(
                "Сайт проекта ›",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(22.dp))
                    .background(AppColors.Surface)
                    .clickable { NavigateToRouteAction(navigator, websiteUrl, 0).invoke() }
                    .padding(vertical = 12.dp),
                color = AppColors.Link,
                fontSize = AppTextSizes.Small,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
        // The AR card is only shown for projects that have an AR model.
        val arModel = ArProjects.projectSlugs[project.name] as String?
        // Projects without an entry in ArProjects.projectSlugs get no card and no AR navigation.
        if (arModel != null) {
            // The whole row is one tap target; it passes the mapped value as the route and 5 where
            // the website link passes 0.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.Surface)
                    .clickable { NavigateToRouteAction(navigator, arModel, 5).invoke() }
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.Accent),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("AR", color = AppColors.OnAccent, fontSize = AppTextSizes.Small, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.size(12.dp))
                // Weight 1 gives this column all the width left after the tile and spacer, which
                // pushes the chevron to the end.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text("Найди своё окно", color = AppColors.Accent, fontSize = AppTextSizes.Body, fontWeight = FontWeight.Bold)
                    Text(
                        "Дом в дополненной реальности — прямо на столе",
                        color = AppTextColors.Muted,
                        fontSize = AppTextSizes.Caption,
                    )
                }
                Text("›", color = AppColors.Chevron, fontSize = AppTextSizes.Large)
            }
        }
        // The weighted spacer pushes the free-apartment count to the end edge.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Квартиры", color = AppColors.Accent, fontSize = AppTextSizes.Heading, fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            // The count is recomputed from freeApartments() on every recomposition; a project with
            // 3 free apartments shows 3 before the label.
            Text(
                "${project.freeApartments().size} свободных",
                color = AppTextColors.Muted,
                fontSize = AppTextSizes.Small,
            )
        }
    }
}

/**
 * results is read only for its size, so a list of any element type fits. The note line appears
 * under the row only when note is non-null; an empty string still emits an empty Text with 4dp top
 * padding.
 */
fun answersSummaryItem(
    note: String?,
    results: List<*>,
    onEditAnswers: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Нашлось: ${results.size}", color = AppColors.Accent, fontSize = AppTextSizes.Title, fontWeight = FontWeight.Bold)
        Spacer(Modifier.weight(1f))
        Text(
            "Изменить ответы",
            modifier = Modifier.clickable { onEditAnswers() },
            color = AppColors.Link,
            fontSize = AppTextSizes.Small,
        )
    }
    if (note != null) {
        Text(note, modifier = Modifier.padding(top = 4.dp), color = AppTextColors.Muted, fontSize = AppTextSizes.Caption)
    }
}
