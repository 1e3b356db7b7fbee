package app.ar.support;

import app.apartment.ui.AppUtils;
import app.catalog.ui2.CatalogUiHelpers;
import app.catalog.ui.LegalLinkDialog;
import app.ui.requests.ComposeUiHelpers;

/**
 * Replays one of five two-string composables. kind selects it, and any kind above 3 shows
 * LegalLinkDialog.Content.
 */
public final class ArComposableDispatch implements kotlin.jvm.functions.Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int kind;

    public ArComposableDispatch(int changed, int kind, String primaryText, String secondaryText) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        int kind = this.kind;
        String second = this.secondaryText;
        String first = this.primaryText;
        // The second argument must be a non-null Integer; its value is unused. The changed flags
        // pass on with the low bit set.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                str = first;
                ApartmentScreens.InfoMessage(str, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                str = first;
                AppUtils.InfoRow(str, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                str = first;
                AppUtils.InfoRow(str, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                str = first;
                CatalogUiHelpers.LabeledValueRow(str, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                str = first;
                LegalLinkDialog.link(str, second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
