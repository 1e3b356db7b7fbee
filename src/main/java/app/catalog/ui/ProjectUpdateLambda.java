package app.catalog.ui;

import app.catalog.ProjectMeta;
import ooo.eristavi.client.core.CatalogProject;
import screens.CatalogScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two screens: kind 0 draws projectCard, and any other kind draws titledScreen.
 */
public final class ProjectUpdateLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final kotlin.Function callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * primary, secondary and callback are stored untyped, so a type mismatch only throws
     * ClassCastException when drawing. Kind 0 needs CatalogProject, ProjectMeta and Function0; other
     * kinds need String, NavHostController and Function2.
     */
    public ProjectUpdateLambda(Object obj, Object obj2, boolean z, kotlin.Function function, int i, int i2, int i3) {
        this.kind = i3;
        this.primary = obj;
        this.secondary = obj2;
        this.enabled = z;
        this.callback = function;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CatalogProject catalogProject = (CatalogProject) this.primary;
                CatalogScreens.projectCard(catalogProject, (ProjectMeta) this.secondary, this.enabled, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProjectDialogs.titledScreen((String) this.primary, (NavHostController) this.secondary, this.enabled, (Function2) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
