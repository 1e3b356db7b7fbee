package app.catalog.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.catalog.ui2.CatalogUiHelpers;

public final class TimeMillisContent implements Function2 {
    public final long value;
    public final int changed;

    public TimeMillisContent(long j, int i) {
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CatalogUiHelpers.PrivacyConsentText(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
