/*
 * Wraps a deferred two-string Compose call as a Function2 of composer and flags. Both strings are
 * handed over unchanged. Kinds 1 and 2 reach the same AppUtils.InfoRow call. Each branch sends the
 * stored changed value with bit 0 set through updateChangedFlags and returns Unit.
 */
package app.ar.support;

import app.apartment.ui.AppUtils;
import app.catalog.ui2.CatalogUiHelpers;
import app.catalog.ui.LegalLinkDialog;
import app.ui.requests.ComposeUiHelpers;

/**
 * Replays one of five two-string composables. kind selects it, and any kind above 3 shows
 * LegalLinkDialog.link.
 */
public final class ArComposableDispatch implements kotlin.jvm.functions.Function2 {
    public final String primaryText;
    public final String secondaryText;
    /**
     * Flags stored at construction. A stored 4 is sent as 5 because of the | 1 in each branch.
     */
    public final int changed;
    public final int kind;

    public ArComposableDispatch(int changed, int kind, String primaryText, String secondaryText) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String second = this.secondaryText;
        String first = this.primaryText;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                ApartmentScreens.InfoMessage(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                AppUtils.InfoRow(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                AppUtils.InfoRow(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                CatalogUiHelpers.LabeledValueRow(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // Negative kinds also fall through to this branch, not only kinds above 3.
            default:
                LegalLinkDialog.link(first, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
