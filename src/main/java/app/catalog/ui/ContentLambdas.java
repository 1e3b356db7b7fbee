/*
 * Holds two composable lambda singletons, built once when the class loads, each wrapping a body
 * from Lambdas under a fixed integer key.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda editAnswersButton;
    public static final ComposableLambda viewFlatsButton;

    static {
        // Both instances are created in the static initializer, so every reader of these fields
        // gets the same object.
        editAnswersButton = ComposableLambdaKt.composableLambdaInstance(-1203617963, false, Lambdas.editAnswersButton);
        viewFlatsButton = ComposableLambdaKt.composableLambdaInstance(-278811952, false, Lambdas.viewFlatsButton);
    }
}
