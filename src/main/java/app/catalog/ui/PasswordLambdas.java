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
        Lambdas bodyA = Lambdas.passwordLambdaA;
        passwordLambdaA = ComposableLambdaKt.composableLambdaInstance(1063290453, false, bodyA);
        Lambdas bodyB = Lambdas.passwordLambdaB;
        passwordLambdaB = ComposableLambdaKt.composableLambdaInstance(-1287257514, false, bodyB);
        Lambdas bodyC = Lambdas.passwordLambdaC;
        passwordLambdaC = ComposableLambdaKt.composableLambdaInstance(1059938551, false, bodyC);
        AccountFieldLambdas commentManagerLabel = AccountFieldLambdas.commentManagerLabel;
        passwordLambdaD = ComposableLambdaKt.composableLambdaInstance(-1415524726, false, commentManagerLabel);
        AccountFieldLambdas nameHint = AccountFieldLambdas.nameHint;
        passwordLambdaE = ComposableLambdaKt.composableLambdaInstance(-267141462, false, nameHint);
        AccountFieldLambdas emailOrPhoneHint = AccountFieldLambdas.emailOrPhoneHint;
        passwordLambdaF = ComposableLambdaKt.composableLambdaInstance(1523586209, false, emailOrPhoneHint);
    }
}
