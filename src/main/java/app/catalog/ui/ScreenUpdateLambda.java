package app.catalog.ui;

import app.catalog.CatalogViewModel;
import screens.CatalogScreens;

/**
 * Invokes a catalog screen again with the captured view model, navigator and callback.
 * changedFlags selects which screen is called.
 */
public final class ScreenUpdateLambda implements a3.e_2 {
    public final int changedFlags;
    public final CatalogViewModel viewModel;
    public final H1.C_2 host;
    public final a3.c_2 onAction;
    public final int stateFlags;

    /**
     * This constructor always sets kind 0, so invoke calls mainScreen. The five-argument
     * constructor takes the navigator before the callback, the reverse of this order.
     */
    public ScreenUpdateLambda(CatalogViewModel viewModel, a3.c_2 function1, H1.C_2 navigator, int i) {
        this.changedFlags = 0;
        this.viewModel = viewModel;
        this.onAction = function1;
        this.host = navigator;
        this.stateFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changedFlags) {
            case 0:
                Q.m_2 composer = (Q.m_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of stateFlags is forced on before Q.d_2.Y. obj2 is read only for its cast,
                // which throws unless it is an Integer.
                int changed = Q.d_2.Y(this.stateFlags | 1);
                CatalogScreens.mainScreen(changed, this.host, composer, this.viewModel, this.onAction);
                break;
            case 1:
                Q.m_2 composer2 = (Q.m_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = Q.d_2.Y(this.stateFlags | 1);
                CatalogScreens.tabScreen(changed2, this.host, composer2, this.viewModel, this.onAction);
                break;
            // Kind 1 and every other value both call tabScreen.
            default:
                Q.m_2 composer3 = (Q.m_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = Q.d_2.Y(this.stateFlags | 1);
                CatalogScreens.tabScreen(changed3, this.host, composer3, this.viewModel, this.onAction);
                break;
        }
        return N2.z_2.a;
    }

    public ScreenUpdateLambda(CatalogViewModel catalogViewModel, H1.C_2 navigator, a3.c_2 function1, int i, int i2) {
        this.changedFlags = i2;
        this.viewModel = catalogViewModel;
        this.host = navigator;
        this.onAction = function1;
        this.stateFlags = i;
    }
}
