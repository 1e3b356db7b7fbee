package app.catalog.ui;

import N2.Unit;
import R2.Continuation;
import S2.CoroutineSingletons;
import T2.SuspendLambda;
import a3.Function2;
import android.content.Context;
import app.apartment.ui.CheckboxRow;
import app.catalog.AuthPrefs;
import l3.CoroutineScope;

public final class BiometryCheckCoroutine extends SuspendLambda implements Function2 {
    public final Context context;

    public BiometryCheckCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BiometryCheckCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BiometryCheckCoroutine biometryCheckCoroutine = (BiometryCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        biometryCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c3.b_2.l0(obj);
        // Any nonzero result from i() counts as unavailable, and then no prompt is shown.
        boolean unavailable = new B.e0_2(new i1.b_2(this.context, 1)).i() != 0;
        if (AuthPrefs.getPrefs().getBoolean("biometry", false) && !unavailable) {
            CheckboxRow.promptBiometry(this.context);
        }
        return Unit.INSTANCE;
    }
}
