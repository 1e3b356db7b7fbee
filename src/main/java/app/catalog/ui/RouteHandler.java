/*
 * Restart callback for request screens. Mode 0 redraws RequestScreen and any other mode redraws
 * RequestDetailsScreen, both with the stored navigator, the argument string and the stored changed
 * flags with bit 0 ORed in. The Integer given to invoke is only unboxed, so the same screen and
 * argument are shown on every restart.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.requests.ComposeUiHelpers;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteHandler implements Function2 {
   public final int mode;
   public final NavHostController navigator;
   public final String argument;
   public final int flags;

   public RouteHandler(NavHostController navigator, String argument, int flags, int mode) {
      this.mode = mode;
      this.navigator = navigator;
      this.argument = argument;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer) composer;
      ((Integer) changed).intValue();
      switch (this.mode) {
      case 0: {
         // For example, flags 2 go into updateChangedFlags as 3.
         int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ComposeUiHelpers.RequestScreen(this.navigator, this.argument, current, updated);
         return Unit.INSTANCE;
      }
      default: {
         int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ComposeUiHelpers.RequestDetailsScreen(this.navigator, this.argument, current, updated);
         return Unit.INSTANCE;
      }
      }
   }
}
