/*
 * Result callback that starts a lead photo upload. It takes a Uri or null and consumes the pending
 * value in urlState. Only when both are present does it store that value in valueState, set
 * loadingState to null and launch LeadPhotoUploadJob in the stored scope with the context, the Uri
 * and all the states.
 */
package app.catalog.ui;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UriSubmitAction implements Function1<Object, Unit> {
   public final MutableState dialogState;
   public final MutableState errorState;
   public final Context context;
   public final MutableState loadingState;
   public final CoroutineScope scope;
   public final MutableState urlState;
   public final MutableState valueState;
   public final MutableState resultState;

   public UriSubmitAction(CoroutineScope scope, MutableState urlState, MutableState valueState, MutableState loadingState, Context context, MutableState dialogState, MutableState errorState, MutableState resultState) {
      this.scope = scope;
      this.urlState = urlState;
      this.valueState = valueState;
      this.loadingState = loadingState;
      this.context = context;
      this.dialogState = dialogState;
      this.errorState = errorState;
      this.resultState = resultState;
   }

   @Override
   public final Unit invoke(Object value) {
      Uri uri = (Uri) value;
      MutableState pendingState = this.urlState;
      String pending = (String) pendingState.getValue();
      // Cleared before the check, so a null Uri also drops the pending value, and a repeated
      // callback finds null and does nothing.
      pendingState.setValue(null);
      if (uri != null && pending != null) {
         MutableState current = this.valueState;
         current.setValue(pending);
         MutableState loading = this.loadingState;
         // Set to null rather than to a Boolean; the job receives this same state object.
         loading.setValue(null);
         LeadPhotoUploadJob job = new LeadPhotoUploadJob(pending, this.context, uri, loading, this.dialogState, this.errorState, this.resultState, current);
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
      }

      return Unit.INSTANCE;
   }
}
