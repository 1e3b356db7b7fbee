package app.catalog.ui;

import android.net.Uri;
import functions.Function0;
import lang.Unit;
import navigation.AppNavigator;
import text.Strings;

/**
 * One action shared by several destinations. The variant picks the route prefix and the id becomes
 * the following path segment.
 */
public final class NavigateToRouteAction implements Function0 {
    public final int variant;
    public final AppNavigator navigator;
    public final String id;

    public NavigateToRouteAction(AppNavigator appNavigator, String string2, int variant) {
        this.variant = variant;
        navigator = appNavigator;
        id = string2;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Only the landing routes (variants 0 and 4) pass the id through Uri.encode,
                    // so spaces or '/' cannot split the path; for example, "a b" becomes "a%20b".
                    String route = com.google.android.filament.utils.a_2.k("landing/", Uri.encode(id));
                    AppNavigator.navigate(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String route = "payments/" + id;
                    AppNavigator.navigate(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String route = "documents/" + id;
                    AppNavigator.navigate(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String route = "construction/" + id;
                    AppNavigator.navigate(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String route = com.google.android.filament.utils.a_2.k("landing/", Uri.encode(id));
                    AppNavigator.navigate(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every variant above 3 except 4 opens the AR card route, e.g. id "7" gives
                    // "ar/7/app_card".
                    String route = Strings.concat(new StringBuilder("ar/"), id, "/app_card");
                    AppNavigator.navigate(navigator, route, null, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
