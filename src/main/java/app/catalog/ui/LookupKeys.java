/*
 * Holds two composable lambda singletons, created once when the class initializes. They wrap
 * Lambdas.logoutAccountButton and Lambdas.agreementText under fixed integer keys, with tracking
 * turned off.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Composable lambda singletons, each registered under its group key.
public abstract class LookupKeys {
   public static final ComposableLambda logoutAccountButton;
   public static final ComposableLambda agreementText;

   static {
      logoutAccountButton = ComposableLambdaKt.composableLambdaInstance(1709217176, false, Lambdas.logoutAccountButton);
      agreementText = ComposableLambdaKt.composableLambdaInstance(1884155428, false, Lambdas.agreementText);
   }
}
