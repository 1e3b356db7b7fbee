/*
 * Sends a fixed ScreenTab to onSelect each time it is invoked, choosing it from tabIndex. 0 and 1
 * give Cabinet, and 2, 3 and every other value, negatives included, give Catalog.
 */
package app.catalog.ui;

import common.ScreenTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSwitchAction implements Function0 {
    public final int tabIndex;
    public final Function1 onSelect;

    public TabSwitchAction(int tabIndex, Function1 onSelect) {
        this.tabIndex = tabIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Example: tabIndex 5 and tabIndex -1 both reach default and select Catalog. Cabinet is
        // sent only for 0 or 1.
        switch (this.tabIndex) {
            case 0:
                this.onSelect.invoke(ScreenTab.Cabinet);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(ScreenTab.Cabinet);
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke(ScreenTab.Catalog);
                return Unit.INSTANCE;
            case 3:
                this.onSelect.invoke(ScreenTab.Catalog);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(ScreenTab.Catalog);
                return Unit.INSTANCE;
        }
    }
}
