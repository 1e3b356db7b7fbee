/*
 * Re-runs one of two catalog screens with a captured view model, navigator and action callback:
 * kind 0 calls mainScreen, and kind 1 and every other value call tabScreen. Each branch sets bit 0
 * of changedFlags and passes the result through updateChangedFlags. It then hands that value with
 * the composer to the screen.
 */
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
 * kind selects which screen is called.
 */
public final class ScreenUpdateLambda implements Function2 {
    public final int kind;
    public final CatalogViewModel viewModel;
    public final NavHostController host;
    public final Function1 onAction;
    public final int changedFlags;

    /**
     * Always sets kind 0, so instances built here call mainScreen. It takes onAction before the
     * navigator, the opposite of the five-argument constructor, but the distinct parameter types
     * mean a swapped call does not compile.
     */
    public ScreenUpdateLambda(CatalogViewModel viewModel, Function1 onAction, NavHostController navigator, int changedFlags) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.host = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of changedFlags is forced on before updateChangedFlags. changedArg is read only for its cast,
                // which throws unless it is an Integer.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CatalogScreens.mainScreen(this.host, this.viewModel, this.onAction, composer, changed);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 1 and the default branch make the same call, so kind 2 or any other
                // non-zero value behaves exactly like kind 1.
                CatalogScreens.tabScreen(this.host, this.viewModel, this.onAction, composer2, changed2);
                break;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CatalogScreens.tabScreen(this.host, this.viewModel, this.onAction, composer3, changed3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the given kind unchecked. Any int is accepted, and only 0 reaches mainScreen.
     */
    public ScreenUpdateLambda(CatalogViewModel catalogViewModel, NavHostController navigator, Function1 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = catalogViewModel;
        this.host = navigator;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }
}
