/*
 * Re-runs CatalogScreens.confirmDialog with a captured title, message, confirm action and flags
 * whenever invoke is called with a composer.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.CatalogScreens;

public final class DialogUpdateLambda implements Function2 {
    public final String title;
    public final String message;
    public final Function0 confirmAction;
    /**
     * Passed through updateChangedFlags after bit 0 is set. defaultFlags goes to confirmDialog
     * unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DialogUpdateLambda(String title, String message, Function0 confirmAction, int changedFlags, int defaultFlags) {
        this.title = title;
        this.message = message;
        this.confirmAction = confirmAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is used only for a cast on the next line, which throws ClassCastException for
        // a non-Integer and NullPointerException for null. Its value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        CatalogScreens.confirmDialog(this.title, this.message, this.confirmAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
