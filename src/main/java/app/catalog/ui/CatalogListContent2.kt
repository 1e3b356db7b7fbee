package app.catalog.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavHostController
import app.catalog.FavoritesViewModel
import app.catalog.ProjectMeta
import ooo.eristavi.client.core.CatalogProject
import kotlin.jvm.functions.Function1

// Содержимое списка проекта: шапка, блок действий, позиции проекта и завершающий элемент.
internal class CatalogListContent2(
    private val project: CatalogProject,
    private val actions: ProjectMeta?,
    private val catalogItems: List<Any?>,
    private val itemSpacing: Float,
    private val context: Context,
    private val navController: NavHostController,
    private val catalogState: FavoritesViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        val actions = this.actions
        val project = this.project
        val context = this.context
        // Row order is header, actions block, one row per project item, then the footer.
        it.item { CatalogItemContent(photo = actions, catalogItems, itemSpacing, context, project) }
        it.item(content = projectDetailsItem(actions, project, navController))
        // Keys keep per-row state across reorders. Ids must be unique within project.items,
        // because duplicate keys make the lazy list throw.
        it.items(project.apartments.size, key = { index -> project.apartments[index].id },
            itemContent = ApartmentItemContent(project.apartments, project, catalogState, navController, 1).content)
        it.item(content = { ButtonContent.itemSpacer(this) })
    }
}
