package app.catalog.ui;

import Y.a_2;

// Composable lambda singletons, each registered under its group key.
public abstract class LookupKeys {
   public static final a_2 primary;
   public static final a_2 secondary;

   static {
      Lambdas primaryContent = Lambdas.primaryContent;
      // The group keys are fixed literals, so each lambda keeps the same key on every class load.
      primary = new a_2(1709217176, primaryContent, false);
      Lambdas secondaryContent = Lambdas.secondaryContent;
      secondary = new a_2(1884155428, secondaryContent, false);
   }
}
