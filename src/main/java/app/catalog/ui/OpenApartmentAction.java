/*
 * Navigation action that opens one apartment of one project. Every variant builds the same route,
 * apartment/<project id>/<apartment id>, and passes it to the controller, so the variant value
 * does not change the result.
 */
package app.catalog.ui;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

public final class OpenApartmentAction implements Function0 {
    public final int variant;
    public final NavHostController navigator;
    /**
     * Must be non-null, because getId is called on it when the action runs.
     */
    public final CatalogProject project;
    /**
     * Also read only through getId at click time, so a null here throws when the action runs, not
     * when it is built.
     */
    public final CatalogApartment apartment;

    public OpenApartmentAction(NavHostController navController, CatalogProject catalogProject, CatalogApartment catalogApartment, int variant) {
        this.variant = variant;
        navigator = navController;
        project = catalogProject;
        apartment = catalogApartment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // Ids are joined without encoding, so project id "p1" and apartment id "a5"
                    // give "apartment/p1/a5".
                    String route = "apartment/" + project.getId() + "/" + apartment.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String route = "apartment/" + this.project.getId() + "/" + apartment.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String route = "apartment/" + project.getId() + "/" + apartment.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String route = "apartment/" + this.project.getId() + "/" + apartment.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String route = "apartment/" + this.project.getId() + "/" + apartment.getId();
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
        }
    }
}
