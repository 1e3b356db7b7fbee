/*
 * Holds one wrapper, built when the class loads, around AccountFieldLambdas kind 12, which draws a
 * fixed text.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MenuLambdas {
    public static final ComposableLambda menuLambda;

    static {
        menuLambda = ComposableLambdaKt.composableLambdaInstance(1767260092, false, AccountFieldLambdas.codeHint);
    }
}
