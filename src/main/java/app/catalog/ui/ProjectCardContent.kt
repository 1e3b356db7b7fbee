/*
 * Adapts a project card to the function shape a lazy list item takes. invoke forwards the item
 * scope, composer and change flags to body. body calls Content, which builds the click action and
 * draws the card.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.catalog.ProjectMeta
import ooo.eristavi.client.core.CatalogProject
import screens.CatalogScreens

/** The list item of a project: its card, which opens the project (OpenProjectAction). */
class ProjectCardContent(
    private val project: CatalogProject,
    private val meta: ProjectMeta?,
    private val navigator: NavHostController,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    // The item's content as the list calls it (with the composer): runs Content.
    private val body: @Composable (LazyItemScope) -> Unit = { scope -> Content(scope) }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    fun Content(scope: LazyItemScope) {
        // The action is remembered per navigator and project, so recompositions reuse the same
        // instance and projectCard receives an unchanged onClick.
        val onClick = remember(navigator, project) { OpenProjectAction(navigator, project, kind) }
        CatalogScreens.projectCard(project, meta, onClick = onClick as () -> Unit)
    }
}
