/*
 * Continuation holding four MutableState fields, a Json and a label for loadLeadProfile. Resuming
 * stores the value in result, sets the top bit of labelBits and calls loadLeadProfile again with
 * null arguments, so what it needs comes from this object.
 */
package app.catalog.ui;

import kotlinx.serialization.json.Json;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
   public MutableState firstState;
   public MutableState secondState;
   public MutableState thirdState;
   public MutableState fourthState;
   public Json source;
   public Object result;
   public int labelBits;

   public UploadContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.labelBits |= Integer.MIN_VALUE;
      return LeadProfileScreens.loadLeadProfile(null, null, null, null, this);
   }
}
