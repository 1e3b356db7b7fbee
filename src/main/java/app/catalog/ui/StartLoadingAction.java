/*
 * Starts loading a project's data. It marks loading as true and clears any earlier error, then
 * launches LoadProjectDataCoroutine in the captured scope, handing it the project id and every
 * state it may fill.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

public final class StartLoadingAction implements Function0 {
    public final ContextScope scope;
    public final MutableState loading;
    public final MutableState error;
    public final String projectId;
    public final MutableState apartmentsState;
    public final MutableState mortgageState;
    public final MutableState environment;
    public final MutableState detailsState;

    public StartLoadingAction(ContextScope coroutineScope, MutableState loadingState, MutableState errorState, String id, MutableState apartments, MutableState mortgage, MutableState environmentState, MutableState details) {
        scope = coroutineScope;
        loading = loadingState;
        error = errorState;
        projectId = id;
        apartmentsState = apartments;
        mortgageState = mortgage;
        environment = environmentState;
        detailsState = details;
    }

    @Override
    public final Object invoke() {
        MutableState loadingState = loading;
        // Both states are set before the launch, so the UI shows loading and drops a stale error
        // before any work begins.
        loadingState.setValue(Boolean.TRUE);
        MutableState errorState = error;
        errorState.setValue(null);
        // The coroutine gets the same loading and error state objects, so what it writes is what
        // the UI reads.
        LoadProjectDataCoroutine coroutine = new LoadProjectDataCoroutine(projectId, apartmentsState, mortgageState, environment, detailsState, errorState, loadingState, null);
        // launch returns at once and the load runs in the scope, so invoke never waits for the
        // data.
        BuildersKt.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
