/*
 * Re-invokes CatalogUiHelpers.ProjectScreen with the captured view models, project id and
 * navigator when a recompose scope restarts. Both switch branches make the same call, so the
 * variant has no effect on what is drawn. The flags passed on come from the stored changed value
 * with bit 0 forced on, through updateChangedFlags.
 */
package app.catalog.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import app.catalog.ui2.CatalogUiHelpers;

public final class ForwardingContent implements Function2 {
    /**
     * Any int is accepted, because case 0 and the default branch are identical.
     */
    public final int variant;
    public final CatalogViewModel model;
    public final FavoritesViewModel favorites;
    public final String projectId;
    public final NavHostController navigator;
    public final int changed;

    public ForwardingContent(CatalogViewModel catalogViewModel, FavoritesViewModel favoritesViewModel, String projectId, NavHostController navigator, int changed, int variant) {
        this.variant = variant;
        this.model = catalogViewModel;
        this.favorites = favoritesViewModel;
        this.projectId = projectId;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The restart's own changedArg is never read. The flags are rebuilt from the changed field
        // in each branch.
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CatalogUiHelpers.ProjectScreen(this.model, this.favorites, this.projectId, this.navigator, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CatalogUiHelpers.ProjectScreen(this.model, this.favorites, this.projectId, this.navigator, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
