/*
 * Keeps the suspended state of ArProjectViewModel.loadMarkers between suspension points. This
 * covers the step, the last result, the view model, the context, an iterator and collection, and
 * the current config and marker. When resumed, invokeSuspend stores the result and re-enters
 * loadMarkers with itself.
 */
package app.ar.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

import ooo.eristavi.client.ar.ARProjectConfig;
import ooo.eristavi.client.ar.ArProjectViewModel;

public final class ArProjectContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public ArProjectViewModel arViewModel;
   public Context context;
   public Iterator iterator;
   public Collection items;
   public ARProjectConfig arProjectConfig;
   public ARProjectConfig.Marker arMarker;
   public final ArProjectViewModel arViewModelRef;

   public ArProjectContinuation(final ArProjectViewModel arViewModelRef, final ContinuationImpl continuation) {
      super(continuation);
      this.arViewModelRef = arViewModelRef;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Sets the sign bit of label so the re-entered call knows it is resuming. The step stays in
      // the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.arViewModelRef.loadMarkers(null, (ARProjectConfig)null, this);
   }
}
