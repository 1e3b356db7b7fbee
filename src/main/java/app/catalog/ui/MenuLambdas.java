package app.catalog.ui;

public abstract class MenuLambdas {
    public static final Y.a_2 menuLambda;

    static {
        AccountFieldLambdas codeHint = AccountFieldLambdas.codeHint;
        menuLambda = new Y.a_2(1767260092, codeHint, false);
    }
}
