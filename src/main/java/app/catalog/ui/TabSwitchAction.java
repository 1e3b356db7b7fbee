package app.catalog.ui;

import common.ScreenTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sends a fixed tab to onSelect when invoked. Indices 0 and 1 select Cabinet; 2, 3 and any other
 * value, negatives included, select Catalog.
 */
public final class TabSwitchAction implements Function0 {
    public final int tabIndex;
    public final Function1 onSelect;

    public TabSwitchAction(int tabIndex, Function1 onSelect) {
        this.tabIndex = tabIndex;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.tabIndex) {
            case 0:
                ScreenTab screenTab = ScreenTab.Cabinet;
                this.onSelect.invoke(screenTab);
                return Unit.INSTANCE;
            case 1:
                ScreenTab screenTab2 = ScreenTab.Cabinet;
                this.onSelect.invoke(screenTab2);
                return Unit.INSTANCE;
            case 2:
                ScreenTab screenTab3 = ScreenTab.Catalog;
                this.onSelect.invoke(screenTab3);
                return Unit.INSTANCE;
            case 3:
                ScreenTab screenTab4 = ScreenTab.Catalog;
                this.onSelect.invoke(screenTab4);
                return Unit.INSTANCE;
            default:
                ScreenTab screenTab5 = ScreenTab.Catalog;
                this.onSelect.invoke(screenTab5);
                return Unit.INSTANCE;
        }
    }
}
