package app.catalog.ui;

import screens.CatalogScreens;

/**
 * Calls confirmDialog again with the captured title, message, confirm action and flags.
 */
public final class DialogUpdateLambda implements a3.e_2 {
    public final String title;
    public final String message;
    public final a3.a_2 confirmAction;
    public final int changedFlags;
    public final int defaultFlags;

    public DialogUpdateLambda(String str, String str2, a3.a_2 function0, int i, int i2) {
        this.title = str;
        this.message = str2;
        this.confirmAction = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q.m_2 composer = (Q.m_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changedFlags is forced on, while defaultFlags passes through unchanged.
        CatalogScreens.confirmDialog(this.title, this.message, this.confirmAction, composer, Q.d_2.Y(this.changedFlags | 1), this.defaultFlags);
        return N2.z_2.a;
    }
}
