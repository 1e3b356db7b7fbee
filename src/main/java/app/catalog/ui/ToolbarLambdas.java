package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Wraps kinds 10 and 11, which draw fixed city and region text.
 */
public abstract class ToolbarLambdas {
    public static final ComposableLambdaImpl toolbarLambdaA;
    public static final ComposableLambdaImpl toolbarLambdaB;

    static {
        AccountFieldLambdas cityLabel = AccountFieldLambdas.cityLabel;
        toolbarLambdaA = new ComposableLambdaImpl(1330512568, false, cityLabel);
        AccountFieldLambdas regionLabel = AccountFieldLambdas.regionLabel;
        toolbarLambdaB = new ComposableLambdaImpl(119209007, false, regionLabel);
    }
}
