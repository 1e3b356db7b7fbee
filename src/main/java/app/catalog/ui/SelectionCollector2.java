/*
 * Coroutine body that reports a selection rectangle to a callback. invokeSuspend reads the current
 * Rect from the selection state only when the check on state passes; otherwise it sends null.
 * invoke runs a fresh copy made by create on the given continuation and returns Unit, so the
 * callback fires inside invoke.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import app.ui.requests.ComposeUiHelpers;
import C.e_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectionCollector2 extends SuspendLambda implements Function2 {
   public final Function1 onResult;
   public final e_2 state;
   public final MutableState selectionState;

   public SelectionCollector2(Function1 onResult, e_2 state, MutableState selection, Continuation continuation) {
      super(2, continuation);
      this.onResult = onResult;
      this.state = state;
      this.selectionState = selection;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The copy shares the same callback, state and selection objects, so it reads the selection
      // as it is when invokeSuspend runs, not as it was when the coroutine was built.
      e_2 state = this.state;
      MutableState selection = this.selectionState;
      return new SelectionCollector2(this.onResult, state, selection, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SelectionCollector2 coroutine = (SelectionCollector2) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Runs before the callback, so anything it throws keeps onResult from being called.
      ComposeUiHelpers.throwOnFailure(result);
      // Only report the selection when the state is in mode 2.
      Rect selection = this.state.j() == 2 ? (Rect) this.selectionState.getValue() : null;
      // onResult has to accept null, since it gets null whenever the check fails.
      this.onResult.invoke(selection);
      return Unit.INSTANCE;
   }
}
