/*
 * Keeps the suspended state of ArProjectViewModel.initialize: step, result, view model, context,
 * config and a loaded flag. On resume it re-enters initialize with itself as continuation.
 */
package app.ar.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import ooo.eristavi.client.ar.ARProjectConfig;
import ooo.eristavi.client.ar.ArProjectViewModel;

public final class ArSessionContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ArProjectViewModel arViewModel;
   public Context context;
   public ARProjectConfig arProjectConfig;
   public boolean loaded;
   public final ArProjectViewModel arViewModelRef;

   public ArSessionContinuation(final ArProjectViewModel arViewModelRef, final ContinuationImpl continuation) {
      super(continuation);
      this.arViewModelRef = arViewModelRef;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit of label, leaving the step in the lower bits, to mark a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.arViewModelRef.initialize(null, this);
   }
}
