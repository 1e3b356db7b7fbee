/*
 * Restart callback for the document type section. invoke redraws
 * LeadProfileScreens.DocumentTypeSection with the stored kind, item list, enabled flag, done and
 * item callbacks, and the stored changed flags with bit 0 ORed in. Every argument except the
 * composer comes from construction, so a restart uses the same ArrayList object, including any
 * changes made to it in place.
 */
package app.catalog.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListPageHandler implements Function2 {
   public final DocKind kind;
   public final ArrayList items;
   public final boolean enabled;
   public final Function0 onDone;
   public final Function1 onItem;
   public final int flags;

   public ListPageHandler(DocKind kind, ArrayList list, boolean isEnabled, Function0 done, Function1 item, int flags) {
      this.kind = kind;
      this.items = list;
      this.enabled = isEnabled;
      this.onDone = done;
      this.onItem = item;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer current = (Composer) composer;
      ((Integer) changed).getClass();
      int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      DocKind kind = this.kind;
      ArrayList list = this.items;
      Function0 done = this.onDone;
      Function1 item = this.onItem;
      LeadProfileScreens.DocumentTypeSection(kind, list, this.enabled, done, item, current, updated);
      return Unit.INSTANCE;
   }
}
