/*
 * Click action that joins a prefix chosen by variant with the captured id into a route and passes
 * it to the navigation controller. The route is built at click time from the stored id.
 */
package app.catalog.ui;

import android.net.Uri;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToRouteAction implements Function0<Unit> {
    public final int variant;
    public final NavHostController navigator;
    public final String id;

    public NavigateToRouteAction(NavHostController navController, String routeId, int variant) {
        this.variant = variant;
        navigator = navController;
        id = routeId;
    }

    @Override
    public final Unit invoke() {
        switch (variant) {
            case 0:
                {
                    // Only the landing routes, variants 0 and 4, URL-encode the id, so an id "a b"
                    // becomes "landing/a%20b" and stays one path segment.
                    String route = "landing/" + Uri.encode(id);
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Here the id is appended as it stands, and the same holds for the documents,
                    // construction and default routes.
                    String route = "payments/" + id;
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String route = "documents/" + id;
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String route = "construction/" + id;
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Same route as variant 0.
                    String route = "landing/" + Uri.encode(id);
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The id sits between two fixed parts, so an id 7 gives "ar/7/app_card".
                    String route = "ar/" + id + "/app_card";
                    navigator.navigate(route);
                    return Unit.INSTANCE;
                }
        }
    }
}
