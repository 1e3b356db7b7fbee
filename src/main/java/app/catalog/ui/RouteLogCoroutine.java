/*
 * A single-step coroutine that runs only when a deep link is present. It navigates the held
 * NavController to a route made of "ar/", the link's project slug, "/" and its src; with a null
 * link it does nothing. It never suspends, so invoke runs it to the end and returns Unit.
 */
package app.catalog.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ar.support.ARDeepLink;
import kotlinx.coroutines.CoroutineScope;

public final class RouteLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ARDeepLink deepLink;
    public final androidx.navigation.NavController navigator;

    public RouteLogCoroutine(ARDeepLink deepLink, androidx.navigation.NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.deepLink = deepLink;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RouteLogCoroutine(this.deepLink, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RouteLogCoroutine coroutine = (RouteLogCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (deepLink != null) {
            // Example: slug "tower" and src "model" give "ar/tower/model". The parts are joined
            // without escaping, so a slash inside either part adds a path segment.
            String route = "ar/" + deepLink.getProjectSlug() + "/" + deepLink.getSrc();
            this.navigator.navigate(route);
        }
        return Unit.INSTANCE;
    }
}
