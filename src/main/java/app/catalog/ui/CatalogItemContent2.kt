/*
 * Composes one row of an apartment list: it takes the (project, apartment) pair at the given
 * index, remembers an OpenApartmentAction built from the navigator, project and apartment, and
 * passes that action with the favorites view model to LoweredCalls.apartmentRow. The two kind
 * branches differ only in their group keys and in the last OpenApartmentAction argument, 1 for
 * kind 0 and 4 otherwise. The change bits from changed and the composer decide whether the whole
 * body is skipped.
 */
package app.catalog.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.LoweredCalls
import app.catalog.FavoritesViewModel
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

class CatalogItemContent2(
    private val items: List<Pair<CatalogProject, CatalogApartment>>,
    private val client: FavoritesViewModel,
    private val navigator: NavHostController,
    private val kind: Int,
): kotlin.jvm.internal.Lambda<Unit>(4), Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: Any, index: Int, composer: Composer, changed: Int) {
        // Skip the item when neither the scope nor the index changed
        var dirty = changed
        // When changed carries no state for itemScope, itemScope is compared here, and 4 (changed) or 2 (same) is
        // recorded.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // When changed carries no state for index, the index is compared here, and 32 (changed) or
        // 16 (same) is added.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2|16|128. The check passes only when both
        // comparisons report "same", bit 128 of changed is set and bit 1 is clear. For example,
        // changed = 128 with an unchanged scope and index gives 2|128 = 130, then 130|16 = 146, so
        // a skipping composer jumps to the group end.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (this.kind) {
            0 -> {
                // index must be a valid index into items, or this throws.
                val (project, apartment) = items[index]
                // Group keys are fixed constants, and the groups close in reverse order: the inner
                // group first, then the outer one.
                composer.startReplaceableGroup(2031465651)
                composer.startReplaceableGroup(-2012677437)
                val inputsChanged = composer.changedInstance(navigator) or
                        composer.changedInstance(project) or
                        composer.changed(apartment)
                var rememberedValue = composer.rememberedValue()
                // The action is rebuilt only when one of its three inputs changed or nothing is
                // remembered yet. Recomposing with the same inputs hands apartmentRow the same
                // instance.
                if (inputsChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = OpenApartmentAction(
                        navigator,
                        project,
                        apartment,
                        1,
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                // The remembered action goes to the row as a Function0 together with the favorites
                // view model.
                LoweredCalls.apartmentRow(
                    project,
                    apartment,
                    client,
                    rememberedValue as Function0<Unit>,
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            }
            else -> {
                // This branch repeats kind 0 with other group keys and passes 4 as the last
                // OpenApartmentAction argument.
                val (project, apartment) = items[index]
                composer.startReplaceableGroup(-1776741877)
                composer.startReplaceableGroup(-1996975509)
                val inputsChanged = composer.changedInstance(navigator) or
                        composer.changedInstance(project) or
                        composer.changed(apartment)
                var rememberedValue = composer.rememberedValue()
                if (inputsChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = OpenApartmentAction(
                        navigator,
                        project,
                        apartment,
                        4,
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                LoweredCalls.apartmentRow(
                    project,
                    apartment,
                    client,
                    rememberedValue as Function0<Unit>,
                    composer,
                    0,
                )
                composer.endReplaceableGroup()
            }

        }
    }
}
