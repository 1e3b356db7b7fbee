package app.catalog.ui;

import app.catalog.ProjectMeta;
import ooo.eristavi.client.core.CatalogProject;
import screens.CatalogScreens;

/**
 * One class serves two screens: kind 0 draws projectCard, and any other kind draws titledScreen.
 */
public final class ProjectUpdateLambda implements a3.e_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final N2.e_2 callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * primary, secondary and callback are stored untyped, so a type mismatch only throws
     * ClassCastException when drawing. Kind 0 needs CatalogProject, ProjectMeta and a3.a_2; other
     * kinds need String, H1.C_2 and Y.a_2.
     */
    public ProjectUpdateLambda(Object obj, Object obj2, boolean z, N2.e_2 function, int i, int i2, int i3) {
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
                Q.m_2 composer = (Q.m_2) obj;
                ((Integer) obj2).getClass();
                CatalogProject catalogProject = (CatalogProject) this.primary;
                CatalogScreens.projectCard(catalogProject, (ProjectMeta) this.secondary, this.enabled, (a3.a_2) this.callback, composer, Q.d_2.Y(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                Q.m_2 composer2 = (Q.m_2) obj;
                ((Integer) obj2).getClass();
                ProjectDialogs.titledScreen((String) this.primary, (H1.C_2) this.secondary, this.enabled, (Y.a_2) this.callback, composer2, Q.d_2.Y(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return N2.z_2.a;
    }
}
