/*
 * A click handler that marks an operation as loading and starts it in a coroutine. It sets the
 * loading state to true, then launches ConsentCoroutine in the stored scope with the action, the
 * error state and the loading state.
 */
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
    public final MutableState errorState;

    public LaunchWithFlag(CoroutineScope scope, MutableState loading, Function0 action, MutableState errorState) {
        this.scope = scope;
        this.loading = loading;
        this.action = action;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        MutableState loading = this.loading;
        // The flag is set before launch, so the UI sees loading as true even before the coroutine
        // starts. Nothing here sets it back to false; the same state object is handed to
        // ConsentCoroutine.
        loading.setValue(Boolean.TRUE);
        MutableState error = this.errorState;
        Function0 action = this.action;
        Function2 consentCoroutine = (scope, continuation) -> ConsentCoroutineKt.ConsentCoroutine(action, error, loading, (Continuation) continuation);
        // An empty context and CoroutineStart.DEFAULT schedule the coroutine with the scope's own
        // context. launch returns at once, and its Job is discarded.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, consentCoroutine);
        return Unit.INSTANCE;
    }
}
