package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Despite the field names, these wrap kinds 13 to 15. They draw a CheckboxRow with false,
 * CatalogFooter, and AppUtils.render.
 */
public abstract class ButtonLambdas {
    public static final ComposableLambda buttonLambdaA;
    public static final ComposableLambda buttonLambdaB;
    public static final ComposableLambda buttonLambdaC;

    static {
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.cityCallback;
        buttonLambdaA = ComposableLambdaKt.composableLambdaInstance(795160353, false, accountFieldLambdas);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.regionCallback;
        buttonLambdaB = ComposableLambdaKt.composableLambdaInstance(-582463992, false, accountFieldLambdas2);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.logoutLambda;
        buttonLambdaC = ComposableLambdaKt.composableLambdaInstance(369367847, false, accountFieldLambdas3);
    }
}
