/*
 * Coroutine body that asks the catalog view model to refresh if its data is stale. It calls no
 * suspending function, so one call to invokeSuspend runs it to the end.
 */
package app.catalog.ui;

import kotlinx.coroutines.CoroutineScope;
import app.catalog.CatalogViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class RefreshCatalogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CatalogViewModel viewModel;

    public RefreshCatalogCoroutine(CatalogViewModel catalogViewModel, Continuation continuation) {
        // The 2 is the lambda's arity, matching its two invoke arguments, scope and continuation.
        super(2, continuation);
        viewModel = catalogViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance that shares the same view model; the value argument is
        // not kept.
        return new RefreshCatalogCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshCatalogCoroutine coroutine = (RefreshCatalogCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly with Unit as the resume value and returns Unit, which is its only
        // result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any refresh
        // happens.
        ResultKt.throwOnFailure(result);
        viewModel.refreshIfStale();
        return Unit.INSTANCE;
    }
}
