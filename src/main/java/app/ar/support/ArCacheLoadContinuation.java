/*
 * Holds the suspended state of ArRepository.loadSnapshot between suspensions: the step reached,
 * the incoming value and intermediate values. When resumed, it re-enters that method with itself.
 */
package app.ar.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ooo.eristavi.client.ar.ArRepository;

public final class ArCacheLoadContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Object value;
   public Object loadSnapshotResult;
   public kotlinx.serialization.json.Json json;
   public final ArRepository cacheRef;

   public ArCacheLoadContinuation(final ArRepository cacheRef, final ContinuationImpl continuation) {
      super(continuation);
      this.cacheRef = cacheRef;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.value = value;
      // Sets the sign bit of label and keeps the step in the low bits, so the re-entered call can
      // tell it is resuming.
      this.label |= Integer.MIN_VALUE;
      return this.cacheRef.loadSnapshot(null, null, null, this);
   }
}
