/*
 * Coroutine body that asks a CatalogViewModel to refresh if its data is stale. invoke builds a
 * fresh copy through create, bound to the given continuation, runs invokeSuspend once on it and
 * returns Unit. refreshIfStale is called without a continuation, so the body completes inside
 * invoke.
 */
package app.catalog.ui;

import app.catalog.CatalogViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CatalogViewModel viewModel;

   public RefreshCoroutine(CatalogViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RefreshCoroutine(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create ignores its value argument, so the scope matters only for the cast, which throws if
      // it is not a CoroutineScope.
      RefreshCoroutine coroutine = (RefreshCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure passed in as the resume result is rethrown before the viewModel is touched.
      ResultKt.throwOnFailure(result);
      this.viewModel.refreshIfStale();
      return Unit.INSTANCE;
   }
}
