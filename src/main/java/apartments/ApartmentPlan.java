package apartments;

import android.content.Context;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.catalog.PlanLookup;
import app.catalog.ui.ProjectApartmentContent;
import app.compose.LoweredCalls;
import app.ui.image.NetworkImageKt;
import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

/** The plan of a flat (flat screen, its plan dialog and the flat cards), written as the lowered code that calls it. */
public final class ApartmentPlan {
    private ApartmentPlan() {
    }

    /**
     * The flat's typical plan, full width and [height] dp high: the bundled plan drawable PlanLookup finds for its
     * rooms and area, else the plan image the catalog names, else nothing. Recomposes through ProjectApartmentContent.
     */
    public static void showApartment(CatalogProject project, CatalogApartment apartment, float height, Composer composerRef, int changed) {
        Composer composer = composerRef.startRestartGroup(-1195836542);
        int dirty = changed;
        if ((changed & 6) == 0) dirty |= composer.changed(project) ? 4 : 2;
        if ((changed & 0x30) == 0) dirty |= composer.changed(apartment) ? 32 : 16;
        if ((changed & 0x180) == 0) dirty |= composer.changed(height) ? 256 : 128;
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = LoweredCalls.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), height);
            String plan = PlanLookup.INSTANCE.nearestPlan(apartment.getArea(), apartment.rooms, project.getName());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int planId = plan == null ? 0 : context.getResources().getIdentifier(plan, "drawable", context.getPackageName());
            String planUrl = apartment.getPlanImageUrl();
            if (planId != 0) {
                composer.startReplaceGroup(-1195835101);
                ImageKt.Image(PainterResources_androidKt.painterResource(planId, composer, 0), null, modifier, null,
                        ContentScale.Companion.getFit(), 0.0f, null, composer, 0, 104);
                composer.endReplaceGroup();
            } else if (planUrl != null) {
                composer.startReplaceGroup(-1195832913);
                NetworkImageKt.NetworkImage(planUrl, modifier, null, ContentScale.Companion.getFit(), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1195831224);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProjectApartmentContent(project, apartment, height, changed));
        }
    }
}
