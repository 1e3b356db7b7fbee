package app.catalog.ui;

import N2.Unit;
import R2.Continuation;
import S2.CoroutineSingletons;
import T2.SuspendLambda;
import a3.Function2;
import app.ar.support.ARDeepLink;
import l3.CoroutineScope;

public final class RouteLogCoroutine extends SuspendLambda implements Function2 {
    public final ARDeepLink route;
    public final H1.C_2 navigator;

    public RouteLogCoroutine(ARDeepLink aRDeepLink, H1.C_2 navigator, Continuation continuation) {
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
        c3.b_2.l0(obj);
        ARDeepLink aRDeepLink = this.route;
        if (aRDeepLink != null) {
            // The route is "ar/" + projectSlug + "/" + src, so slug "tower" with src "m.glb" gives
            // "ar/tower/m.glb". Neither part is encoded, so a slash inside one adds a path
            // segment.
            String str = "ar/" + aRDeepLink.projectSlug + "/" + aRDeepLink.src;
            H1.C_2.l(this.navigator, str, null, 6);
        }
        return Unit.INSTANCE;
    }
}
