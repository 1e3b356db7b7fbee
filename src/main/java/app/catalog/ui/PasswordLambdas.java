package app.catalog.ui;

/**
 * Despite the field names, D, E and F wrap the account text kinds 7 to 9: the manager-comment
 * label, the name hint and the email-or-phone hint. A to C wrap entries from Lambdas.
 */
public abstract class PasswordLambdas {
    public static final Y.a_2 passwordLambdaA;
    public static final Y.a_2 passwordLambdaB;
    public static final Y.a_2 passwordLambdaC;
    public static final Y.a_2 passwordLambdaD;
    public static final Y.a_2 passwordLambdaE;
    public static final Y.a_2 passwordLambdaF;

    static {
        Lambdas lambdas = Lambdas.passwordLambdaA;
        passwordLambdaA = new Y.a_2(1063290453, lambdas, false);
        Lambdas lambdas2 = Lambdas.passwordLambdaB;
        passwordLambdaB = new Y.a_2(-1287257514, lambdas2, false);
        Lambdas lambdas3 = Lambdas.passwordLambdaC;
        passwordLambdaC = new Y.a_2(1059938551, lambdas3, false);
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.commentManagerLabel;
        passwordLambdaD = new Y.a_2(-1415524726, accountFieldLambdas, false);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.nameHint;
        passwordLambdaE = new Y.a_2(-267141462, accountFieldLambdas2, false);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.emailOrPhoneHint;
        passwordLambdaF = new Y.a_2(1523586209, accountFieldLambdas3, false);
    }
}
