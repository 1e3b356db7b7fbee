/*
 * Restarts CatalogUiHelpers.RichTextBlock with a stored item list, a color as a long and the
 * caller's changed and default flags. Nothing is transformed; the class only holds the arguments
 * between recompositions.
 */
package app.catalog.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.catalog.ui2.CatalogUiHelpers;
import java.util.List;

public final class ItemListContent implements Function2 {
    public final List items;
    public final long color;
    public final int changed;
    /**
     * Passed unchanged as the last RichTextBlock argument, unlike changed, which is adjusted
     * first.
     */
    public final int defaultFlags;

    public ItemListContent(List items, long color, int changed, int defaultFlags) {
        this.items = items;
        this.color = color;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is ORed into the caller's changed flags before updateChangedFlags, as in every wrapper of
        // this kind here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CatalogUiHelpers.RichTextBlock(this.items, this.color, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
