/*
 * Restarts one of two composables with arguments kept in generic fields. Variants 0, 1 and 2 call
 * CatalogUiHelpers.ApartmentScreen with the view models, project id, apartment id and navigator.
 * Variant 3 calls UiKit.DetailCard with four strings and a click callback. The field names fit
 * only some variants: for ApartmentScreen, title and subtitle hold the ids and callback holds the
 * navigator. Each branch passes the stored changed value, with bit 0 set, through
 * updateChangedFlags and ignores the restart's own flags.
 */
package app.catalog.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import app.catalog.ui2.CatalogUiHelpers;
import app.common.UiKit;

public final class ScreenContent3 implements Function2 {
    public final int variant;
    /**
     * A CatalogViewModel for variants 0 to 2, or the third DetailCard string for variant 3.
     */
    public final Object source;
    /**
     * A FavoritesViewModel for variants 0 to 2, or the fourth DetailCard string for variant 3.
     */
    public final Object extra;
    public final String title;
    public final String subtitle;
    /**
     * Either the NavHostController or DetailCard's click Function0, cast back per branch.
     */
    public final Object callback;
    /**
     * The changed flags recorded by the caller, reused on each restart instead of the restart's
     * own argument.
     */
    public final int changed;

    /**
     * The variant comes from the last argument. A value of 3 or more would send view models to DetailCard and
     * fail the String casts.
     */
    public ScreenContent3(CatalogViewModel catalogViewModel, FavoritesViewModel favoritesViewModel, String projectId, String apartmentId, NavHostController navigator, int changed, int variant) {
        this.variant = variant;
        this.source = catalogViewModel;
        this.extra = favoritesViewModel;
        this.title = projectId;
        this.subtitle = apartmentId;
        this.callback = navigator;
        this.changed = changed;
    }

    /**
     * The variant is fixed at 3. first and second go into source and extra, so DetailCard receives
     * title, subtitle, first, second in that order.
     */
    public ScreenContent3(String title, String subtitle, String first, String second, Function0 onClick, int changed) {
        this.variant = 3;
        this.title = title;
        this.subtitle = subtitle;
        this.source = first;
        this.extra = second;
        this.callback = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The three ApartmentScreen cases are identical, so variants 0, 1 and 2 render the same
        // screen.
        switch (this.variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CatalogUiHelpers.ApartmentScreen((CatalogViewModel) this.source, (FavoritesViewModel) this.extra, this.title, this.subtitle, (NavHostController) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CatalogUiHelpers.ApartmentScreen((CatalogViewModel) this.source, (FavoritesViewModel) this.extra, this.title, this.subtitle, (NavHostController) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CatalogUiHelpers.ApartmentScreen((CatalogViewModel) this.source, (FavoritesViewModel) this.extra, this.title, this.subtitle, (NavHostController) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiKit.DetailCard(this.title, this.subtitle, (String) this.source, (String) this.extra, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
