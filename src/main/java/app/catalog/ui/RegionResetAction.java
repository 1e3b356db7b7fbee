/*
 * Click handler that sets the view model's region flow to a fixed region name, then closes a
 * dialog by writing false to its state. Mode 0 chooses "chelyabinsk"; any other mode chooses
 * "oblast".
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import app.catalog.CatalogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RegionResetAction implements Function0 {
   public final int mode;
   public final CatalogViewModel viewModel;
   public final MutableState dialogState;

   public RegionResetAction(CatalogViewModel viewModel, MutableState dialogState, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0: {
         MutableStateFlow regionState = this.viewModel.getRegionState();
         // getClass throws NullPointerException if getRegionState returns null, before anything is
         // written.
         regionState.getClass();
         regionState.setValue("chelyabinsk");
         this.dialogState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
      default: {
         MutableStateFlow regionState = this.viewModel.getRegionState();
         regionState.getClass();
         regionState.setValue("oblast");
         this.dialogState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      }
      }
   }
}
