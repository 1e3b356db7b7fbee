package app.catalog.ui;

import app.coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.view.Window;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenSecurityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean secure;
    public final Activity activity;

    public ScreenSecurityCoroutine(boolean z, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.secure = z;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenSecurityCoroutine(this.secure, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScreenSecurityCoroutine screenSecurityCoroutine = (ScreenSecurityCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenSecurityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.secure;
        Activity activity = this.activity;
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (z) {
            if (activity != null) {
                Window window = activity.getWindow();
                if (window == null) {
                    return Unit.INSTANCE;
                }
                // setFlags with the same value and mask changes only this bit and leaves the other
                // window flags unchanged.
                window.setFlags(8192, 8192);
                return Unit.INSTANCE;
            }
        } else if (activity != null) {
            Window window2 = activity.getWindow();
            if (window2 == null) {
                return Unit.INSTANCE;
            }
            // clearFlags removes only this bit.
            window2.clearFlags(8192);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
