/*
 * Starts an account coroutine from a click in one of three modes, launched in the stored scope
 * without waiting. Modes 0 and 1 first set primaryState to true and clear secondaryState to null,
 * then pass input, target, secondary and primary to their suspend function. The remaining mode
 * sets primaryState to false and secondaryState to true, then passes the navigator, input and
 * secondary, and leaves primaryState out of the job.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler. Mode 0 launches loginCoroutine, mode 1 ChangePasswordCoroutine, and any other mode
 * DeleteAccountRequest.
 */
public final class LoadDealAction implements Function0 {
   public final int mode;
   public final CoroutineScope scope;
   public final MutableState primaryState;
   public final MutableState secondaryState;
   /**
    * Holds a MutableState in modes 0 and 1 and a NavHostController otherwise; each branch casts
    * it.
    */
   public final Object target;
   public final MutableState inputState;

   /**
    * This constructor always uses mode 2 and stores the navigator in target, which only the
    * default branch reads as NavHostController.
    */
   public LoadDealAction(NavHostController navigator, MutableState primaryState, MutableState secondaryState, MutableState inputState, CoroutineScope scope) {
      this.mode = 2;
      this.scope = scope;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.target = navigator;
      this.inputState = inputState;
   }

   /**
    * Here target is a MutableState, so use only modes 0 or 1. The default branch casts target to
    * NavHostController and would throw ClassCastException.
    */
   public LoadDealAction(CoroutineScope scope, MutableState primaryState, MutableState secondaryState, MutableState inputState, MutableState target, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.inputState = inputState;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         MutableState primary = this.primaryState;
         primary.setValue(Boolean.TRUE);
         MutableState secondary = this.secondaryState;
         secondary.setValue(null);
         MutableState input = this.inputState;
         // The cast runs in invoke before launch, so a wrong target type fails on the click
         // itself, not inside the coroutine.
         MutableState target = (MutableState) this.target;
         // The lambda's scope parameter is unused. The captured states and the continuation are
         // all that loginCoroutine receives, with secondary placed before primary.
         Function2 job = (scope, continuation) -> LoginCoroutineKt.loginCoroutine(input, target, secondary, primary, (Continuation) continuation);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         return Unit.INSTANCE;
      }
      case 1: {
         MutableState primary = this.primaryState;
         primary.setValue(Boolean.TRUE);
         MutableState secondary = this.secondaryState;
         secondary.setValue(null);
         MutableState input = this.inputState;
         MutableState target = (MutableState) this.target;
         // Same argument order as mode 0, so both suspend functions receive the states in the same
         // positions.
         Function2 job = (scope, continuation) -> ChangePasswordCoroutineKt.ChangePasswordCoroutine(input, target, secondary, primary, (Continuation) continuation);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         return Unit.INSTANCE;
      }
      default: {
         // Written through the field directly because the job below captures only secondary, not
         // primary.
         this.primaryState.setValue(Boolean.FALSE);
         MutableState secondary = this.secondaryState;
         secondary.setValue(Boolean.TRUE);
         NavHostController navigator = (NavHostController) this.target;
         MutableState input = this.inputState;
         // navigator, input and secondary are captured when invoke runs; the job never sees
         // primaryState.
         Function2 job = (scope, continuation) -> DeleteAccountRequestKt.DeleteAccountRequest(navigator, input, secondary, (Continuation) continuation);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
         return Unit.INSTANCE;
      }
      }
   }
}
