/*
 * Starts one of three lead or request jobs from a click. Each branch first sets the shared loading
 * state to true and clears the error state on the calling thread. It then launches its job in the
 * stored scope with those same state objects, so the states change before the job is launched. The
 * argument field changes type with the mode: it is a MutableState for mode 0 and modes above 1,
 * and a String for mode 1.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler. Mode 0 launches RegisterLeadAction, mode 1 CreateRequestAction, and any other mode
 * UpdateLeadProfile.
 */
public final class DealLoadAction implements Function0<Unit> {
   public final int mode;
   public final CoroutineScope scope;
   public final MutableState loadingState;
   public final MutableState errorState;
   public final MutableState inputState;
   public final MutableState detailsState;
   public final MutableState optionsState;
   /**
    * Typed Object because it holds either a MutableState or a String; each branch casts it to the
    * type that branch expects.
    */
   public final Object argument;

   /**
    * Meant for mode 0 or any mode above 1. Passing mode 1 here makes invoke cast the MutableState
    * argument to String, which throws ClassCastException.
    */
   public DealLoadAction(CoroutineScope scope, MutableState loadingState, MutableState errorState, MutableState inputState, MutableState detailsState, MutableState optionsState, MutableState argument, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.inputState = inputState;
      this.detailsState = detailsState;
      this.optionsState = optionsState;
      this.argument = argument;
   }

   /**
    * Fixes mode 1, the only branch that reads argument as a String.
    */
   public DealLoadAction(CoroutineScope scope, MutableState loadingState, MutableState errorState, String argument, MutableState inputState, MutableState detailsState, MutableState optionsState) {
      this.mode = 1;
      this.scope = scope;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.argument = argument;
      this.inputState = inputState;
      this.detailsState = detailsState;
      this.optionsState = optionsState;
   }

   @Override
   public final Unit invoke() {
      switch(this.mode) {
      case 0: {
         MutableState loading = this.loadingState;
         loading.setValue(Boolean.TRUE);
         MutableState error = this.errorState;
         error.setValue(null);
         MutableState input = this.inputState;
         MutableState details = this.detailsState;
         MutableState options = this.optionsState;
         MutableState extra = (MutableState) this.argument;
         RegisterLeadAction job = new RegisterLeadAction(input, details, options, extra, error, loading);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         return Unit.INSTANCE;
      }
      case 1: {
         MutableState loading = this.loadingState;
         loading.setValue(Boolean.TRUE);
         MutableState error = this.errorState;
         error.setValue(null);
         MutableState details = this.detailsState;
         MutableState options = this.optionsState;
         // The String comes first in CreateRequestAction's arguments, ahead of input, details and
         // options.
         String text = (String) this.argument;
         MutableState input = this.inputState;
         CreateRequestAction job = new CreateRequestAction(text, input, details, options, error, loading);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         return Unit.INSTANCE;
      }
      default: {
         MutableState loading = this.loadingState;
         loading.setValue(Boolean.TRUE);
         MutableState error = this.errorState;
         error.setValue(null);
         MutableState input = this.inputState;
         // Only this branch resets inputState, to false, before its job starts. UpdateLeadProfile
         // also receives details before input, an order that differs from the other branches.
         input.setValue(Boolean.FALSE);
         MutableState details = this.detailsState;
         MutableState options = this.optionsState;
         MutableState extra = (MutableState) this.argument;
         UpdateLeadProfile job = new UpdateLeadProfile(details, input, options, extra, error, loading);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         return Unit.INSTANCE;
      }
      }
   }
}
