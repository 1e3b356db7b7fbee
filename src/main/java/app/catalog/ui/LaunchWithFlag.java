package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchWithFlag implements Function0 {
    public final CoroutineScope scope;
    public final MutableState loading;
    public final Function0 action;
    public final MutableState resultState;

    public LaunchWithFlag(CoroutineScope scope, MutableState mutableState, Function0 function0, MutableState mutableState2) {
        this.scope = scope;
        this.loading = mutableState;
        this.action = function0;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        MutableState mutableState = this.loading;
        mutableState.setValue(bool);
        MutableState mutableState2 = this.resultState;
        Function0 function0 = this.action;
        Function2 consentCoroutine = (scope, continuation) -> ConsentCoroutineKt.ConsentCoroutine(function0, mutableState2, mutableState, (Continuation) continuation);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, consentCoroutine);
        return Unit.INSTANCE;
    }
}
