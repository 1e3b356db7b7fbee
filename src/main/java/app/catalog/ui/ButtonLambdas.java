package app.catalog.ui;

/**
 * Despite the field names, these wrap kinds 13 to 15. They draw a CheckboxRow with false,
 * CatalogFooter, and AppUtils.render.
 */
public abstract class ButtonLambdas {
    public static final Y.a_2 buttonLambdaA;
    public static final Y.a_2 buttonLambdaB;
    public static final Y.a_2 buttonLambdaC;

    static {
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.cityCallback;
        buttonLambdaA = new Y.a_2(795160353, accountFieldLambdas, false);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.regionCallback;
        buttonLambdaB = new Y.a_2(-582463992, accountFieldLambdas2, false);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.logoutLambda;
        buttonLambdaC = new Y.a_2(369367847, accountFieldLambdas3, false);
    }
}
