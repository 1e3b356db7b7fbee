package app.catalog.ui;

import N2.Unit;
import Q.Composer;
import a3.Function2;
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
        int flags = Q.d_2.Y(this.changed | 1);
        CatalogUiHelpers.PrivacyConsentText(this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
