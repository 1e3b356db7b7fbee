package app.catalog.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.LoweredCalls
import app.catalog.FavoritesViewModel
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

/**
 * Lazy-list item content over project/apartment pairs. Kind 0 and every other kind differ only in
 * the action code given to OpenApartmentAction: 1 versus 4.
 */
class CatalogItemContent2(
    private val items: List<Pair<CatalogProject, CatalogApartment>>,
    private val client: FavoritesViewModel,
    private val navigator: NavHostController,
    private val kind: Int,
): kotlin.jvm.internal.Lambda<Unit>(4), Function4<Any, Int, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Int, p3: Composer, p4: Int) {
        // Skip the item when neither the scope nor the index changed
        var changed = p4
        // When p4 carries no state for p1, p1 is compared here, and 4 (changed) or 2 (same) is
        // recorded.
        if ((p4 and 6) == 0) {
            changed = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            changed = changed or (if (p3.changed(p2)) 32 else 16)
        }
        // 146 is 2|16|128: both checks must report unchanged, bit 0 must be clear and bit 128 must
        // be set. Only then is the whole item skipped.
        if ((changed and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
            return
        }
        when (this.kind) {
            0 -> {
                // p2 must be a valid index into items, or this throws.
                val (project, apartment) = items[p2]
                // Group keys are fixed constants, and the groups close in reverse order: the inner
                // group at 48, then the outer one at 57.
                p3.startReplaceableGroup(2031465651)
                val navigator1 = navigator
                p3.startReplaceableGroup(-2012677437)
                val x = p3.changedInstance(navigator1) or
                        p3.changedInstance(project) or
                        p3.changed(apartment)
                // The click action is rebuilt only when navigator, project or apartment differs.
                // Otherwise ApartmentCard keeps getting the same instance.
                var rememberedValue = p3.rememberedValue()
                if (x || rememberedValue == Composer.Empty) {
                    rememberedValue = OpenApartmentAction(
                        navigator1,
                        project,
                        apartment,
                        1,
                    )
                    p3.updateRememberedValue(rememberedValue)
                }
                p3.endReplaceableGroup()
                LoweredCalls.apartmentRow(
                    project,
                    apartment,
                    client,
                    rememberedValue as Function0<Unit>,
                    p3,
                    0,
                )
                p3.endReplaceableGroup()
            }
            else -> {
                val (project, apartment) = items[p2]
                p3.startReplaceableGroup(-1776741877)
                val navigator1 = navigator
                p3.startReplaceableGroup(-1996975509)
                val x = p3.changedInstance(navigator1) or
                        p3.changedInstance(project) or
                        p3.changed(apartment)
                var rememberedValue = p3.rememberedValue()
                if (x || rememberedValue == Composer.Empty) {
                    rememberedValue = OpenApartmentAction(
                        navigator1,
                        project,
                        apartment,
                        4,
                    )
                    p3.updateRememberedValue(rememberedValue)
                }
                p3.endReplaceableGroup()
                LoweredCalls.apartmentRow(
                    project,
                    apartment,
                    client,
                    rememberedValue as Function0<Unit>,
                    p3,
                    0,
                )
                p3.endReplaceableGroup()
            }

        }
    }
}
