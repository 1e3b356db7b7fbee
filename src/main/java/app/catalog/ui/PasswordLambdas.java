package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Despite the field names, D, E and F wrap the account text kinds 7 to 9: the manager-comment
 * label, the name hint and the email-or-phone hint. A to C wrap entries from Lambdas.
 */
public abstract class PasswordLambdas {
    public static final ComposableLambda passwordLambdaA;
    public static final ComposableLambda passwordLambdaB;
    public static final ComposableLambda passwordLambdaC;
    public static final ComposableLambda passwordLambdaD;
    public static final ComposableLambda passwordLambdaE;
    public static final ComposableLambda passwordLambdaF;

    static {
        Lambdas lambdas = Lambdas.passwordLambdaA;
        passwordLambdaA = ComposableLambdaKt.composableLambdaInstance(1063290453, false, lambdas);
        Lambdas lambdas2 = Lambdas.passwordLambdaB;
        passwordLambdaB = ComposableLambdaKt.composableLambdaInstance(-1287257514, false, lambdas2);
        Lambdas lambdas3 = Lambdas.passwordLambdaC;
        passwordLambdaC = ComposableLambdaKt.composableLambdaInstance(1059938551, false, lambdas3);
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.commentManagerLabel;
        passwordLambdaD = ComposableLambdaKt.composableLambdaInstance(-1415524726, false, accountFieldLambdas);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.nameHint;
        passwordLambdaE = ComposableLambdaKt.composableLambdaInstance(-267141462, false, accountFieldLambdas2);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.emailOrPhoneHint;
        passwordLambdaF = ComposableLambdaKt.composableLambdaInstance(1523586209, false, accountFieldLambdas3);
    }
}
