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
        passwordLambdaA = ComposableLambdaKt.composableLambdaInstance(1063290453, false, Lambdas.passwordLambdaA);
        passwordLambdaB = ComposableLambdaKt.composableLambdaInstance(-1287257514, false, Lambdas.passwordLambdaB);
        passwordLambdaC = ComposableLambdaKt.composableLambdaInstance(1059938551, false, Lambdas.passwordLambdaC);
        passwordLambdaD = ComposableLambdaKt.composableLambdaInstance(-1415524726, false, AccountFieldLambdas.commentManagerLabel);
        passwordLambdaE = ComposableLambdaKt.composableLambdaInstance(-267141462, false, AccountFieldLambdas.nameHint);
        passwordLambdaF = ComposableLambdaKt.composableLambdaInstance(1523586209, false, AccountFieldLambdas.emailOrPhoneHint);
    }
}
