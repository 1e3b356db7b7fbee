package app.catalog.ui;

import app.catalog.CatalogViewModel;
import screens.CatalogScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Invokes a catalog screen again with the captured view model, navigator and callback.
 * changedFlags selects which screen is called.
 */
public final class ScreenUpdateLambda implements Function2 {
    public final int changedFlags;
    public final CatalogViewModel viewModel;
    public final NavHostController host;
    public final Function1 onAction;
    public final int stateFlags;

    /**
     * This constructor always sets kind 0, so invoke calls mainScreen. The five-argument
     * constructor takes the navigator before the callback, the reverse of this order.
     */
    public ScreenUpdateLambda(CatalogViewModel viewModel, Function1 function1, NavHostController navigator, int i) {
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
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of stateFlags is forced on before updateChangedFlags. obj2 is read only for its cast,
                // which throws unless it is an Integer.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                CatalogScreens.mainScreen(this.host, this.viewModel, this.onAction, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                CatalogScreens.tabScreen(this.host, this.viewModel, this.onAction, composer2, changed2);
                break;
            // Kind 1 and every other value both call tabScreen.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                CatalogScreens.tabScreen(this.host, this.viewModel, this.onAction, composer3, changed3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public ScreenUpdateLambda(CatalogViewModel catalogViewModel, NavHostController navigator, Function1 function1, int i, int i2) {
        this.changedFlags = i2;
        this.viewModel = catalogViewModel;
        this.host = navigator;
        this.onAction = function1;
        this.stateFlags = i;
    }
}
