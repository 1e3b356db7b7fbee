/*
 * Wraps AccountFieldLambdas kinds 10 and 11 by constructing ComposableLambdaImpl directly, with a
 * key, tracked set to false and the shared instance.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToolbarLambdas {
    public static final ComposableLambda toolbarLambdaA;
    public static final ComposableLambda toolbarLambdaB;

    static {
        toolbarLambdaA = new ComposableLambdaImpl(1330512568, false, AccountFieldLambdas.cityLabel);
        toolbarLambdaB = new ComposableLambdaImpl(119209007, false, AccountFieldLambdas.regionLabel);
    }
}
