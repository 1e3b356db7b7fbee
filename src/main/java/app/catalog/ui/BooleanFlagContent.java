/*
 * Re-runs CheckboxRow.render with the stored flag when the composer restarts this scope. The
 * original changed value, with bit 0 set, goes through updateChangedFlags first.
 */
package app.catalog.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.apartment.ui.CheckboxRow;

public final class BooleanFlagContent implements Function2 {
    public final boolean flag;
    public final int changed;

    public BooleanFlagContent(int changed, boolean flag) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The restart's own changedArg is not used; only the stored changed value counts.
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CheckboxRow.render(this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
