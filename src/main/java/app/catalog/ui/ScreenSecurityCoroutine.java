/*
 * A single-step coroutine that turns FLAG_SECURE on or off for an activity's window: when secure
 * is true it sets the flag, and otherwise it clears it. A null activity or a null window ends the
 * step with no change. It never suspends, so invoke runs it fully and returns Unit.
 */
package app.catalog.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenSecurityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean secure;
    public final Activity activity;

    public ScreenSecurityCoroutine(boolean secure, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.secure = secure;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenSecurityCoroutine(this.secure, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScreenSecurityCoroutine coroutine = (ScreenSecurityCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Both branches check the activity and its window for null separately, so either null
        // returns Unit without touching any flag.
        if (secure) {
            if (activity != null) {
                Window window = activity.getWindow();
                if (window == null) {
                    return Unit.INSTANCE;
                }
                // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the
                // window's other flags as they are. While the flag is set, Android keeps the
                // window's content out of screenshots and non-secure displays.
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                return Unit.INSTANCE;
            }
        } else if (activity != null) {
            Window window2 = activity.getWindow();
            if (window2 == null) {
                return Unit.INSTANCE;
            }
            // clearFlags removes only FLAG_SECURE, and clearing a flag that is already clear
            // changes nothing.
            window2.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
