/*
 * Keeps the arguments of one apartmentWizard call so that Compose can repeat the call with a new
 * Composer when the wizard must redraw.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose block of UiHelpers.apartmentWizard. */
public final class WizardRestart implements Function2<Composer, Integer, Unit> {
    /**
     * These values are captured once and passed unchanged to every rerun.
     */
    private final CatalogViewModel viewModel;
    private final FavoritesViewModel favorites;
    private final NavHostController nav;
    private final int changedFlags;

    public WizardRestart(CatalogViewModel viewModel, FavoritesViewModel favorites, NavHostController nav, int changedFlags, int kind) {
        this.viewModel = viewModel;
        this.favorites = favorites;
        this.nav = nav;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is not used. The first call's change flags, with bit 0 set, go
        // through updateChangedFlags, and the result is always Unit.
        UiHelpers.apartmentWizard(viewModel, favorites, nav, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
