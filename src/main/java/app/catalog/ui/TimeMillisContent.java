/*
 * Restarts CatalogUiHelpers.PrivacyConsentText with a stored long. The original changed flags,
 * with bit 0 set, go through updateChangedFlags first.
 */
package app.catalog.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.catalog.ui2.CatalogUiHelpers;

public final class TimeMillisContent implements Function2 {
    public final long value;
    public final int changed;

    public TimeMillisContent(long value, int changed) {
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The restart's own changedArg is not used; the flags come only from the changed field.
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CatalogUiHelpers.PrivacyConsentText(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
