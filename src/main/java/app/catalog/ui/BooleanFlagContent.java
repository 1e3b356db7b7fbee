package app.catalog.ui;

import N2.Unit;
import Q.Composer;
import a3.Function2;
import app.apartment.ui.CheckboxRow;

public final class BooleanFlagContent implements Function2 {
    public final boolean flag;
    public final int changed;

    /**
     * The arguments come as (changed, flag), the reverse of the field order.
     */
    public BooleanFlagContent(int i, boolean z) {
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = Q.d_2.Y(this.changed | 1);
        CheckboxRow.Content(this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
