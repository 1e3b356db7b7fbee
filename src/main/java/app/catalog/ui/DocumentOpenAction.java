/*
 * Opens a deal document from a click. invoke records the document's id in the shared opening
 * state, then launches OpenDocumentPdf in the stored scope with the document, the deal id, the
 * context, the error state and that same opening state. invoke does not wait for the job.
 */
package app.catalog.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import ooo.eristavi.client.core.DealDocument;

public final class DocumentOpenAction implements Function0<Unit> {
   public final DealDocument document;
   public final CoroutineScope scope;
   public final MutableState openingId;
   public final String dealId;
   public final Context context;
   public final MutableState error;

   public DocumentOpenAction(DealDocument document, CoroutineScope scope, MutableState openingId, String dealId, Context context, MutableState error) {
      this.document = document;
      this.scope = scope;
      this.openingId = openingId;
      this.dealId = dealId;
      this.context = context;
      this.error = error;
   }

   @Override
   public final Unit invoke() {
      DealDocument document = this.document;
      String documentId = document.getDocumentId();
      MutableState opening = this.openingId;
      // Written before launch, so the job receives openingId already holding this id. Calling
      // invoke for another document overwrites it.
      opening.setValue(documentId);
      MutableState error = this.error;
      String dealId = this.dealId;
      Context context = this.context;
      OpenDocumentPdf job = new OpenDocumentPdf(document, dealId, context, error, opening);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
      return Unit.INSTANCE;
   }
}
