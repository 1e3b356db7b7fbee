package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Wraps kinds 10 and 11, which draw fixed city and region text.
 */
public abstract class ToolbarLambdas {
    public static final ComposableLambda toolbarLambdaA;
    public static final ComposableLambda toolbarLambdaB;

    static {
        AccountFieldLambdas cityLabel = AccountFieldLambdas.cityLabel;
        toolbarLambdaA = new ComposableLambdaImpl(1330512568, false, cityLabel);
        AccountFieldLambdas regionLabel = AccountFieldLambdas.regionLabel;
        toolbarLambdaB = new ComposableLambdaImpl(119209007, false, regionLabel);
    }
}
