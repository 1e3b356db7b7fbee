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
    private val meta: ProjectMeta?,
    private val images: List<Any?>,
    private val height: Float,
    private val context: Context,
    private val navController: NavHostController,
    private val favorites: FavoritesViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        // Row order is header, actions block, one row per project item, then the footer.
        listScope.item { CatalogItemContent(meta = meta, images, height, context, project) }
        listScope.item(content = projectDetailsItem(meta, project, navController))
        // Keys keep per-row state across reorders. Ids must be unique within project.apartments,
        // because duplicate keys make the lazy list throw.
        listScope.items(project.apartments.size, key = { index -> project.apartments[index].id },
            itemContent = ApartmentItemContent(project.apartments, project, favorites, navController, 1).content)
        listScope.item(content = { ButtonContent.itemSpacer(this) })
    }
}
