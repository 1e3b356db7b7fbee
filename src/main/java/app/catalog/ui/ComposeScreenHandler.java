/*
 * Restart callback that redraws one of four navigation-level screens with the same
 * NavHostController and the stored changed flags. invoke takes a Composer and an Integer. The
 * Integer is only unboxed, so the screen choice and the flags come entirely from the fields set at
 * construction.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apartment.ui.CheckboxRow;
import app.ui.requests.ComposeUiHelpers;
import androidx.navigation.NavHostController;
import screens.CatalogScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenHandler implements Function2 {
   public final int tag;
   public final NavHostController host;
   public final int flags;

   public ComposeScreenHandler(NavHostController host, int flags, int tag) {
      this.tag = tag;
      this.host = host;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int tag = this.tag;
      Composer current = (Composer) composer;
      ((Integer) changed).intValue();
      int updated;
      // Tags 0, 1 and 2 each pick a fixed screen; every other value, negatives included, falls
      // through to CatalogScreen.
      switch(tag) {
      case 0:
         // Bit 0 is ORed in before updateChangedFlags, so stored flags of 6 go in as 7.
         updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         CheckboxRow.NavigationScreen(this.host, current, updated);
         break;
      case 1:
         updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         CheckboxRow.NavigationContent(this.host, current, updated);
         break;
      case 2:
         updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         ComposeUiHelpers.RequestsScreen(this.host, current, updated);
         break;
      default:
         updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
         CatalogScreens.CatalogScreen(this.host, current, updated);
      }

      return Unit.INSTANCE;
   }
}
