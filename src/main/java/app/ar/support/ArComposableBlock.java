/*
 * Packs one of six composable calls, together with its two arguments, into a Function2 that
 * Compose can call later with a composer and flags. kind picks the call, and invoke casts first
 * and second to that call's parameter types. A block built with one kind and another kind's
 * arguments therefore fails with ClassCastException only when it is invoked. Every branch passes
 * the stored changed flags, with bit 0 set, through updateChangedFlags and returns Unit.
 */
package app.ar.support;

import app.catalog.CatalogViewModel;
import common.CommonComposables;
import ooo.eristavi.client.ar.ArProjectViewModel;
import ooo.eristavi.client.ar.ArScreenComposables;
import ooo.eristavi.client.core.ApartmentRequestItem;
import app.ui.requests.ComposeUiHelpers;
import screens.ScreenComposables;

public final class ArComposableBlock implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    /**
     * Change flags captured at construction. invoke always resends them with the lowest bit forced
     * on, so a stored 6 goes out as 7.
     */
    public final int changed;
    public final int kind;

    public ArComposableBlock(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                ArScreenComposables.ArScreen((ArProjectViewModel) first, (androidx.compose.ui.Modifier) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ApartmentScreens.FilterSheet((ArProjectViewModel) first, (kotlin.jvm.functions.Function0) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ComposeUiHelpers.RequestCard((ApartmentRequestItem) first, (androidx.navigation.NavController) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                ScreenComposables.CatalogContent((CatalogViewModel) first, (kotlin.jvm.functions.Function0) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                ScreenComposables.NavigatorContent((androidx.navigation.NavController) first, (kotlin.jvm.functions.Function1) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 4, negatives included, lands here and needs two Function0
            // values.
            default:
                CommonComposables.DualActionContent((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
