package app.ar.support;

import ooo.eristavi.client.ar.ArRepository;

public final class ArCacheLoadContinuation extends T2.c_2 {
   public int label;
   public Object result;
   public Object value;
   public Object loadProjectResult;
   public A3.c_2 json;
   public final ArRepository cacheRef;

   public ArCacheLoadContinuation(final ArRepository cacheRef, final T2.c_2 continuation) {
      super(continuation);
      this.cacheRef = cacheRef;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      this.value = value;
      // The sign bit marks a resume, so loadSnapshot ignores the null arguments and reads this
      // frame.
      this.label |= Integer.MIN_VALUE;
      return this.cacheRef.loadSnapshot(null, null, null, this);
   }
}
