package app.catalog.ui;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l3.w_2;
import ooo.eristavi.client.core.DealDocument;
import r3.c_2;

/**
 * Click handler that marks a document as opening and launches OpenDocumentPdf for it.
 */
public final class DocumentOpenAction implements Function0 {
   public final DealDocument payload;
   public final c_2 scope;
   public final MutableState openingId;
   public final String accessToken;
   public final Context context;
   public final MutableState error;

   public DocumentOpenAction(DealDocument document, c_2 scope, MutableState openingId, String accessToken, Context context, MutableState error) {
      this.payload = document;
      this.scope = scope;
      this.openingId = openingId;
      this.accessToken = accessToken;
      this.context = context;
      this.error = error;
   }

   @Override
   public final Object invoke() {
      List months = ProjectTabsScreen.monthNames;
      DealDocument document = this.payload;
      String documentId = document.documentId;
      MutableState opening = this.openingId;
      // The document id goes into openingId before the job starts, so the opening document is
      // known while it runs.
      opening.setValue(documentId);
      MutableState error = this.error;
      String token = this.accessToken;
      Context context = this.context;
      // OpenDocumentPdf receives the error and opening states so it can report back.
      OpenDocumentPdf job = new OpenDocumentPdf(document, token, context, error, opening, null);
      w_2.q(this.scope, null, null, job, 3);
      return Unit.INSTANCE;
   }
}
