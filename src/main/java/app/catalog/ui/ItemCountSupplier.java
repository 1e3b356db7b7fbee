/*
 * Reports the size of the captured list each time it is called, so it follows later changes to
 * that list.
 */
package app.catalog.ui;

import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ItemCountSupplier implements Function0 {
    public final int variant;
    public final List items;

    public ItemCountSupplier(List list, int variant) {
        this.variant = variant;
        items = list;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0 never reports less than 1: an empty list gives 1, and a list of 4
                // gives 4.
                return Math.max(items.size(), 1);
            default:
                return items.size();
        }
    }
}
