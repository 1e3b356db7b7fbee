/*
 * Recomposition callback that redraws a title through ChoiceListContent.renderTitle, using the
 * text and size captured at construction.
 */
package app.catalog.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TitledContent implements Function2 {
    public final String text;
    public final float size;
    public final int changedFlags;

    public TitledContent(String titleText, float titleSize, int changed) {
        text = titleText;
        size = titleSize;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags, with the lowest bit set, go through updateChangedFlags and become the
        // flags passed to renderTitle.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChoiceListContent.renderTitle(text, size, composer, flags);
        return Unit.INSTANCE;
    }
}
