/*
 * Starts an apartment request from a UI callback. invoke changes the shared loading and error
 * states, then launches SubmitBooking in the stored scope with the request id, the payload and all
 * three states. The states are written before launch, so they already show loading on and no error
 * even if the coroutine has not started yet.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import ooo.eristavi.client.core.RequestApartment;

/**
 * Submit handler. It marks loading, clears the previous error, then hands SubmitBooking to launch
 * with the scope.
 */
public final class ApartmentRequestAction implements Function0 {
   public final CoroutineScope scope;
   public final MutableState loadingState;
   public final MutableState errorState;
   public final String requestId;
   public final RequestApartment payload;
   public final MutableState resultState;

   public ApartmentRequestAction(CoroutineScope scope, MutableState loadingState, MutableState errorState, String requestId, RequestApartment payload, MutableState resultState) {
      this.scope = scope;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.requestId = requestId;
      this.payload = payload;
      this.resultState = resultState;
   }

   @Override
   public final Object invoke() {
      MutableState loading = this.loadingState;
      loading.setValue(Boolean.TRUE);
      MutableState error = this.errorState;
      error.setValue(null);
      RequestApartment apartment = this.payload;
      MutableState result = this.resultState;
      String requestId = this.requestId;
      // SubmitBooking gets the same error and loading state objects that were just reset, so
      // whatever it later writes to them lands in the states the caller holds.
      SubmitBooking submit = new SubmitBooking(requestId, apartment, result, error, loading);
      // CoroutineStart.DEFAULT hands the job to the scope's dispatcher; invoke does not wait for
      // it and always returns Unit.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, submit);
      return Unit.INSTANCE;
   }
}
