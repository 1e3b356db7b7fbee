package app.catalog.ui;

import Y.a_2;

// Composable lambda singleton registered under its group key.
public abstract class LookupKey {
   public static final a_2 key;

   static {
      Lambdas keyContent = Lambdas.keyContent;
      // The key is a fixed literal, so it stays the same on every class load.
      key = new a_2(737354796, keyContent, false);
   }
}
