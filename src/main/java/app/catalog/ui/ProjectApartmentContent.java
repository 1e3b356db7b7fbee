/*
 * Recomposition callback that calls ApartmentPlan.showApartment again with the project, apartment
 * and scale captured at construction. This lets Compose redraw the plan without the original
 * caller.
 */
package app.catalog.ui;

import apartments.ApartmentPlan;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

public final class ProjectApartmentContent implements Function2 {
    public final CatalogProject project;
    public final CatalogApartment apartment;
    public final float scale;
    public final int changedFlags;

    public ProjectApartmentContent(CatalogProject project, CatalogApartment apartment, float scale, int changedFlags) {
        this.project = project;
        this.apartment = apartment;
        this.scale = scale;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from the stored changedFlags with the lowest bit set, passed through
        // updateChangedFlags, and never from the incoming argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ApartmentPlan.showApartment(project, apartment, scale, composer, flags);
        return Unit.INSTANCE;
    }
}
