/*
 * Calls one of two composables again with values captured at construction: kind 0 draws
 * CatalogScreens.projectCard and every other kind draws ProjectDialogs.titledScreen. Both branches
 * hand over enabled and defaultFlags unchanged. changedFlags gets bit 0 set and is passed through
 * updateChangedFlags.
 */
package app.catalog.ui;

import app.catalog.ProjectMeta;
import ooo.eristavi.client.core.CatalogProject;
import screens.CatalogScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProjectUpdateLambda implements Function2 {
    /**
     * Only 0 is told apart; 1, 2 or any other value takes the default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    /**
     * Typed as kotlin.Function so one field can hold either the Function0 of kind 0 or the
     * Function2 of the other kinds.
     */
    public final kotlin.Function callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * primary, secondary and callback are stored untyped, so a type mismatch only throws
     * ClassCastException when drawing. Kind 0 needs CatalogProject, ProjectMeta and Function0; other
     * kinds need String, NavHostController and Function2.
     */
    public ProjectUpdateLambda(Object primary, Object secondary, boolean enabled, kotlin.Function callback, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CatalogProject catalogProject = (CatalogProject) this.primary;
                // Example: changedFlags 4 becomes 4 | 1 = 5 before updateChangedFlags sees it,
                // while an odd value such as 7 is unchanged by the OR.
                CatalogScreens.projectCard(catalogProject, (ProjectMeta) this.secondary, this.enabled, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ProjectDialogs.titledScreen((String) this.primary, (NavHostController) this.secondary, this.enabled, (Function2) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
