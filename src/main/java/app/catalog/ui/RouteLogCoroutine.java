package app.catalog.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ar.support.ARDeepLink;
import kotlinx.coroutines.CoroutineScope;

public final class RouteLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ARDeepLink route;
    public final androidx.navigation.NavController navigator;

    public RouteLogCoroutine(ARDeepLink aRDeepLink, androidx.navigation.NavController navigator, Continuation continuation) {
        super(2, continuation);
        this.route = aRDeepLink;
        this.navigator = navigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouteLogCoroutine(this.route, this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RouteLogCoroutine routeLogCoroutine = (RouteLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routeLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ARDeepLink aRDeepLink = this.route;
        if (aRDeepLink != null) {
            // The route is "ar/" + projectSlug + "/" + src, so slug "tower" with src "m.glb" gives
            // "ar/tower/m.glb". Neither part is encoded, so a slash inside one adds a path
            // segment.
            String str = "ar/" + aRDeepLink.getProjectSlug() + "/" + aRDeepLink.getSrc();
            this.navigator.navigate(str);
        }
        return Unit.INSTANCE;
    }
}
