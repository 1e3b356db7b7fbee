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
    public final int defaultFlags;

    public ItemListContent(List list, long j, int i, int i2) {
        this.items = list;
        this.color = j;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the caller's changed flags before Q.d_2.Y, as in every wrapper of
        // this kind here.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CatalogUiHelpers.RichTextBlock(this.items, this.color, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
