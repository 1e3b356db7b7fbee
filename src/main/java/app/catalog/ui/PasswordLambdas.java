package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The last three fields wrap the account text kinds 7 to 9: the manager-comment label, the name
 * hint and the email-or-phone hint. The first three wrap entries from Lambdas.
 */
public abstract class PasswordLambdas {
    public static final ComposableLambda keepRequestButton;
    public static final ComposableLambda itemSpacer;
    public static final ComposableLambda nextButton;
    public static final ComposableLambda commentManagerLabel;
    public static final ComposableLambda nameHint;
    public static final ComposableLambda emailOrPhoneHint;

    static {
        keepRequestButton = ComposableLambdaKt.composableLambdaInstance(1063290453, false, Lambdas.keepRequestButton);
        itemSpacer = ComposableLambdaKt.composableLambdaInstance(-1287257514, false, Lambdas.itemSpacer);
        nextButton = ComposableLambdaKt.composableLambdaInstance(1059938551, false, Lambdas.nextButton);
        commentManagerLabel = ComposableLambdaKt.composableLambdaInstance(-1415524726, false, AccountFieldLambdas.commentManagerLabel);
        nameHint = ComposableLambdaKt.composableLambdaInstance(-267141462, false, AccountFieldLambdas.nameHint);
        emailOrPhoneHint = ComposableLambdaKt.composableLambdaInstance(1523586209, false, AccountFieldLambdas.emailOrPhoneHint);
    }
}
