/*
 * Restart callback that redraws one of several parameterless screens, chosen by tag, with the
 * stored changed flags. The composer is the only thing taken from the call; the Integer argument
 * is unboxed and otherwise ignored.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apartment.ui.AppUtils;
import app.apartment.ui.CheckboxRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchHandler implements Function2 {
   public final int tag;
   /**
    * Captured at construction and reused on every restart.
    */
   public final int changedFlags;

   public ScreenDispatchHandler(int changedFlags, int tag) {
      this.tag = tag;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer) composer;
      ((Integer) changed).intValue();
      // Bit 0 is ORed into the stored changed flags.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Tags 0 to 3 pick distinct screens; tag 4 and every other value, negatives included, render
      // LeadProfileScreen.
      switch(this.tag) {
      case 0:
         CheckboxRow.StaticRow(current, updated);
         break;
      case 1:
         CheckboxRow.StaticContent(current, updated);
         break;
      case 2:
         ProjectTabsScreen.ProjectTabs(current, updated);
         break;
      case 3:
         AppUtils.HowItWorksSection(current, updated);
         break;
      case 4:
         LeadProfileScreens.LeadProfileScreen(current, updated);
         break;
      default:
         LeadProfileScreens.LeadProfileScreen(current, updated);
      }

      return Unit.INSTANCE;
   }
}
