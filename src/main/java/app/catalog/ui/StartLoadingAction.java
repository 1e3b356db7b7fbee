package app.catalog.ui;

import async.BuildersKt;
import functions.Function0;
import lang.Unit;
import runtime.MutableState;
import scopes.ContextScope;

/**
 * Click action that restarts loading of the project data in the given scope.
 */
public final class StartLoadingAction implements Function0 {
    public final ContextScope scope;
    public final MutableState loading;
    public final MutableState error;
    public final String projectId;
    public final MutableState apartmentsState;
    public final MutableState mortgageState;
    public final MutableState environment;
    public final MutableState detailsState;

    public StartLoadingAction(ContextScope coroutineScope, MutableState mutableState2, MutableState mutableState3, String string4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        scope = coroutineScope;
        loading = mutableState2;
        error = mutableState3;
        projectId = string4;
        apartmentsState = mutableState5;
        mortgageState = mutableState6;
        environment = mutableState7;
        detailsState = mutableState8;
    }

    @Override
    public final Object invoke() {
        // The loading flag is set and the old error is cleared before the launch, so the UI
        // changes state right away. The coroutine receives these same two state objects.
        MutableState mutableState32 = loading;
        mutableState32.setValue(Boolean.TRUE);
        MutableState mutableState9 = error;
        mutableState9.setValue(null);
        LoadProjectDataCoroutine coroutine = new LoadProjectDataCoroutine(projectId, apartmentsState, mortgageState, environment, detailsState, mutableState9, mutableState32, null);
        BuildersKt.launch(scope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
