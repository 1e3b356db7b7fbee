package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * A single wrapper around Lambdas.profileButton, created once when the class loads.
 */
public abstract class ProfileLambdas {
    public static final ComposableLambda profileButton;

    static {
        profileButton = ComposableLambdaKt.composableLambdaInstance(1599268827, false, Lambdas.profileButton);
    }
}
