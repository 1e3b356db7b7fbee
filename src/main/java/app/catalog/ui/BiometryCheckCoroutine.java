/*
 * A single-step coroutine that checks whether the device can authenticate with biometrics. When
 * that check passes and the stored "biometry" preference is true, it shows the biometric prompt
 * for the held context. It never suspends, so invoke runs the whole body synchronously and returns
 * Unit.
 */
package app.catalog.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import androidx.biometric.BiometricManager;
import app.apartment.ui.CheckboxRow;
import app.catalog.AuthPrefs;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class BiometryCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public BiometryCheckCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BiometryCheckCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BiometryCheckCoroutine biometryCheckCoroutine = (BiometryCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        biometryCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure delivered as the result before any work is done.
        ResultKt.throwOnFailure(result);
        // Any nonzero result from canAuthenticate() counts as unavailable, and then no prompt is shown.
        boolean unavailable = BiometricManager.from(this.context).canAuthenticate() != 0;
        // The preference defaults to false, so with no stored value no prompt appears.
        if (AuthPrefs.getPrefs().getBoolean("biometry", false) && !unavailable) {
            CheckboxRow.promptBiometry(this.context);
        }
        return Unit.INSTANCE;
    }
}
