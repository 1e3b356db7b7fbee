/*
 * Navigation action that opens a project's page. Both branches navigate to project/<id>, so the
 * variant does not affect the result.
 */
package app.catalog.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ooo.eristavi.client.core.CatalogProject;

public final class OpenProjectAction implements Function0 {
    public final int variant;
    public final NavHostController navigator;
    public final CatalogProject project;

    public OpenProjectAction(NavHostController navController, CatalogProject catalogProject, int variant) {
        this.variant = variant;
        navigator = navController;
        project = catalogProject;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The project id is read at click time and is not encoded, so an id "42" gives
                    // "project/42".
                    String route = "project/" + project.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String route = "project/" + project.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
        }
    }
}
