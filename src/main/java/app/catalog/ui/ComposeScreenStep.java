/*
 * Restart callback that redraws one of six composables that each take a single click action. It
 * passes the stored action and the stored changed flags, with bit 0 ORed in. The Integer given to
 * invoke is only cast, so which composable runs depends only on mode.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.apartment.ui.AppUtils;
import app.apartment.ui.CheckboxRow;
import app.common.ActionScreens;
import app.catalog.screens.ActionButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenStep implements Function2 {
   public final int mode;
   public final Function0 action;
   public final int flags;

   public ComposeScreenStep(int flags, int mode, Function0 action) {
      this.mode = mode;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer) composer;
      ((Integer) changed).getClass();
      // Worked out once before the switch because every branch passes the same value; for example,
      // flags 4 go into updateChangedFlags as 5.
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Function0 action = this.action;
      // Modes 0 to 4 each select one composable; any other value, negatives included, renders
      // ActionDialog.
      switch(this.mode) {
      case 0:
         CheckboxRow.ActionRow(action, current, updated);
         break;
      case 1:
         ActionButtonKt.ActionButton(action, current, updated);
         break;
      case 2:
         CheckboxRow.ActionCard(action, current, updated);
         break;
      case 3:
         AppUtils.ContractSection(action, current, updated);
         break;
      case 4:
         ActionScreens.ActionScreen(action, current, updated);
         break;
      default:
         ActionScreens.ActionDialog(action, current, updated);
      }

      return Unit.INSTANCE;
   }
}
