package app.catalog.ui;

/**
 * A single wrapper around Lambdas.profileLambda, created once when the class loads.
 */
public abstract class ProfileLambdas {
    public static final Y.a_2 profileLambda;

    static {
        Lambdas lambdas = Lambdas.profileLambda;
        profileLambda = new Y.a_2(1599268827, lambdas, false);
    }
}
