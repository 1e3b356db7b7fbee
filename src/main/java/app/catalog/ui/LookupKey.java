package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singleton registered under its group key.
public abstract class LookupKey {
   public static final ComposableLambda key;

   static {
      // The key is a fixed literal, so it stays the same on every class load.
      key = ComposableLambdaKt.composableLambdaInstance(737354796, false, Lambdas.acknowledgeButton);
   }
}
