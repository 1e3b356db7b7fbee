package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import H1.C_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l3.w_2;
import r3.c_2;

/**
 * Click handler. Mode 0 launches LoginCoroutine, mode 1 ConfirmCoroutine, and any other mode
 * NavigateCoroutine.
 */
public final class LoadDealAction implements Function0 {
   public final int mode;
   public final c_2 scope;
   public final MutableState primaryState;
   public final MutableState secondaryState;
   public final Object target;
   public final MutableState inputState;

   /**
    * This constructor always uses mode 2 and stores the navigator in target, which only the
    * default branch reads as C_2.
    */
   public LoadDealAction(C_2 navigator, MutableState primaryState, MutableState secondaryState, MutableState inputState, c_2 scope) {
      this.mode = 2;
      this.scope = scope;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.target = navigator;
      this.inputState = inputState;
   }

   /**
    * Here target is a MutableState, so use only modes 0 or 1. The default branch casts target to
    * C_2 and would throw ClassCastException.
    */
   public LoadDealAction(c_2 scope, MutableState primaryState, MutableState secondaryState, MutableState inputState, MutableState target, int mode) {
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
         Boolean busy = Boolean.TRUE;
         MutableState primary = this.primaryState;
         // In modes 0 and 1, primary holds the busy flag and secondary the error. Both are reset
         // before the job starts.
         primary.setValue(busy);
         MutableState secondary = this.secondaryState;
         secondary.setValue(null);
         LoginCoroutine job = new LoginCoroutine(this.inputState, (MutableState) this.target, secondary, primary, null);
         w_2.q(this.scope, null, null, job, 3);
         return Unit.INSTANCE;
      }
      case 1: {
         Boolean busy = Boolean.TRUE;
         MutableState primary = this.primaryState;
         primary.setValue(busy);
         MutableState secondary = this.secondaryState;
         secondary.setValue(null);
         ConfirmCoroutine job = new ConfirmCoroutine(this.inputState, (MutableState) this.target, secondary, primary, null);
         w_2.q(this.scope, null, null, job, 3);
         return Unit.INSTANCE;
      }
      default: {
         // In the default mode the roles differ: primary is set to false and secondary to true.
         this.primaryState.setValue(Boolean.FALSE);
         Boolean busy = Boolean.TRUE;
         MutableState secondary = this.secondaryState;
         secondary.setValue(busy);
         NavigateCoroutine job = new NavigateCoroutine((C_2) this.target, this.inputState, secondary, null);
         w_2.q(this.scope, null, null, job, 3);
         return Unit.INSTANCE;
      }
      }
   }
}
