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
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.profileTitle;
        fieldLambdaA = ComposableLambdaKt.composableLambdaInstance(-1166647928, false, accountFieldLambdas);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.legalLinks;
        fieldLambdaB = ComposableLambdaKt.composableLambdaInstance(-302713984, false, accountFieldLambdas2);
        Lambdas lambdas = Lambdas.fieldLambdaC;
        fieldLambdaC = ComposableLambdaKt.composableLambdaInstance(-1746269030, false, lambdas);
        Lambdas lambdas2 = Lambdas.fieldLambdaD;
        fieldLambdaD = ComposableLambdaKt.composableLambdaInstance(255617240, false, lambdas2);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.deleteAccountPrompt;
        fieldLambdaE = ComposableLambdaKt.composableLambdaInstance(-1927318797, false, accountFieldLambdas3);
        AccountFieldLambdas accountFieldLambdas4 = AccountFieldLambdas.restoreAccountNotice;
        fieldLambdaF = ComposableLambdaKt.composableLambdaInstance(1221107986, false, accountFieldLambdas4);
    }
}
