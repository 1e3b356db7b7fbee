package app.ar.support;

import app.catalog.CatalogViewModel;
import common.CommonComposables;
import ooo.eristavi.client.ar.ArProjectViewModel;
import ooo.eristavi.client.ar.ArScreenComposables;
import ooo.eristavi.client.core.ApartmentRequestItem;
import app.ui.requests.ComposeUiHelpers;
import screens.ScreenComposables;

/**
 * Replays one of six composable calls with the captured arguments. kind picks the call, and any
 * kind above 4 falls to DualActionContent.
 */
public final class ArComposableBlock implements a3.e_2 {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public ArComposableBlock(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // first and second must have the types the chosen kind casts to, or invoke throws
        // ClassCastException. The second argument must be a non-null Integer; its value is unused.
        Q.m_2 composer = (Q.m_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Every replay passes the changed flags with the low bit set.
                ArScreenComposables.ArScreen((ArProjectViewModel) first, (c0.q_2) second, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
            case 1:
                ApartmentScreens.FilterSheet((ArProjectViewModel) first, (a3.a_2) second, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
            case 2:
                ComposeUiHelpers.RequestCard((ApartmentRequestItem) first, (H1.C_2) second, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
            case 3:
                ScreenComposables.CatalogContent((CatalogViewModel) first, (a3.a_2) second, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
            case 4:
                ScreenComposables.NavigatorContent((H1.C_2) first, (a3.c_2) second, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
            default:
                CommonComposables.DualActionContent((a3.a_2) first, (a3.a_2) second, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
        }
    }
}
