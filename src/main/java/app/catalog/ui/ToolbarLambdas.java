package app.catalog.ui;

/**
 * Wraps kinds 10 and 11, which draw fixed city and region text.
 */
public abstract class ToolbarLambdas {
    public static final Y.a_2 toolbarLambdaA;
    public static final Y.a_2 toolbarLambdaB;

    static {
        AccountFieldLambdas cityLabel = AccountFieldLambdas.cityLabel;
        toolbarLambdaA = new Y.a_2(1330512568, cityLabel, false);
        AccountFieldLambdas regionLabel = AccountFieldLambdas.regionLabel;
        toolbarLambdaB = new Y.a_2(119209007, regionLabel, false);
    }
}
