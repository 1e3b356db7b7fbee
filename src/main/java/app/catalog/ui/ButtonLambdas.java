/*
 * Creates three ComposableLambda constants in one static initialiser, each pairing its own int key
 * and tracked set to false with a shared AccountFieldLambdas instance. The wrapped branch draws
 * only when its skip guard lets it.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * These wrap AccountFieldLambdas kinds 13 to 15. They draw a CheckboxRow with false,
 * CatalogFooter, and AppUtils.render.
 */
public abstract class ButtonLambdas {
    public static final ComposableLambda uncheckedCheckbox;
    public static final ComposableLambda catalogFooter;
    public static final ComposableLambda appUtilsContent;

    static {
        uncheckedCheckbox = ComposableLambdaKt.composableLambdaInstance(795160353, false, AccountFieldLambdas.uncheckedCheckbox);
        catalogFooter = ComposableLambdaKt.composableLambdaInstance(-582463992, false, AccountFieldLambdas.catalogFooter);
        appUtilsContent = ComposableLambdaKt.composableLambdaInstance(369367847, false, AccountFieldLambdas.appUtilsContent);
    }
}
