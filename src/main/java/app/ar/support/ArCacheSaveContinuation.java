/*
 * Holds the state of a suspended ArRepository call: the step, the incoming value, a Json instance
 * and a saved flag. On resume it re-enters loadProject with itself.
 */
package app.ar.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ooo.eristavi.client.ar.ArRepository;

public final class ArCacheSaveContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public Object value;
   public kotlinx.serialization.json.Json json;
   public boolean saved;
   public final ArRepository cacheRef;

   public ArCacheSaveContinuation(final ArRepository cacheRef, final ContinuationImpl continuation) {
      super(continuation);
      this.cacheRef = cacheRef;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.value = value;
      // Sets the sign bit of label so the re-entered method sees a resumption. The lower bits
      // still hold the step.
      this.label |= Integer.MIN_VALUE;
      // Every argument but the continuation is null, so the resumed call has only this object's
      // fields to go on.
      return this.cacheRef.loadProject(null, null, this);
   }
}
