package app.catalog.ui;

/**
 * Sends a fixed tab to onSelect when invoked. Indices 0 and 1 select Cabinet; 2, 3 and any other
 * value, negatives included, select Catalog.
 */
public final class TabSwitchAction implements a3.a_2 {
    public final int tabIndex;
    public final a3.c_2 onSelect;

    public TabSwitchAction(int i, a3.c_2 function1) {
        this.tabIndex = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.tabIndex) {
            case 0:
                ScreenTab screenTab = ScreenTab.Cabinet;
                this.onSelect.invoke(screenTab);
                return N2.z_2.a;
            case 1:
                ScreenTab screenTab2 = ScreenTab.Cabinet;
                this.onSelect.invoke(screenTab2);
                return N2.z_2.a;
            case 2:
                ScreenTab screenTab3 = ScreenTab.Catalog;
                this.onSelect.invoke(screenTab3);
                return N2.z_2.a;
            case 3:
                ScreenTab screenTab4 = ScreenTab.Catalog;
                this.onSelect.invoke(screenTab4);
                return N2.z_2.a;
            default:
                ScreenTab screenTab5 = ScreenTab.Catalog;
                this.onSelect.invoke(screenTab5);
                return N2.z_2.a;
        }
    }
}
