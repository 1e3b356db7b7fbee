package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Fields A and B are the profile title read from preferences and the two legal links. E and F are
 * the delete-account question and its notice. C and D come from Lambdas.
 */
public abstract class TextFieldLambdas {
    public static final ComposableLambda fieldLambdaA;
    public static final ComposableLambda fieldLambdaB;
    public static final ComposableLambda fieldLambdaC;
    public static final ComposableLambda fieldLambdaD;
    public static final ComposableLambda fieldLambdaE;
    public static final ComposableLambda fieldLambdaF;

    static {
        fieldLambdaA = ComposableLambdaKt.composableLambdaInstance(-1166647928, false, AccountFieldLambdas.profileTitle);
        fieldLambdaB = ComposableLambdaKt.composableLambdaInstance(-302713984, false, AccountFieldLambdas.legalLinks);
        fieldLambdaC = ComposableLambdaKt.composableLambdaInstance(-1746269030, false, Lambdas.fieldLambdaC);
        fieldLambdaD = ComposableLambdaKt.composableLambdaInstance(255617240, false, Lambdas.fieldLambdaD);
        fieldLambdaE = ComposableLambdaKt.composableLambdaInstance(-1927318797, false, AccountFieldLambdas.deleteAccountPrompt);
        fieldLambdaF = ComposableLambdaKt.composableLambdaInstance(1221107986, false, AccountFieldLambdas.restoreAccountNotice);
    }
}
