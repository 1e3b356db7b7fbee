package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds Y.a_2 wrappers built once in the static initialiser. They take lambdas from both
 * AccountFieldLambdas and Lambdas, so loading this class also initialises those two.
 */
public abstract class AccountFieldHolders {
    public static final ComposableLambda emailLabelLambda;
    public static final ComposableLambda passwordLabelLambda;
    public static final ComposableLambda slotLambdaC;
    public static final ComposableLambda slotLambdaD;
    public static final ComposableLambda nameLabelLambda;
    public static final ComposableLambda emailOrPhoneLambda;
    public static final ComposableLambda slotLambdaG;
    public static final ComposableLambda currentPasswordLambda;
    public static final ComposableLambda newPasswordLambda;
    public static final ComposableLambda slotLambdaJ;
    public static final ComposableLambda slotLambdaK;
    public static final ComposableLambda screenLambda;
    public static final ComposableLambda slotLambdaM;
    public static final ComposableLambda slotLambdaN;
    public static final ComposableLambda slotLambdaO;
    public static final ComposableLambda slotLambdaP;

    static {
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.emailLabel;
        // Each wrapper pairs a fixed int with one shared lambda instance and false. When moving a
        // line, keep each int with its lambda.
        emailLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1783972746, false, accountFieldLambdas);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.passwordLabel;
        passwordLabelLambda = ComposableLambdaKt.composableLambdaInstance(1628990381, false, accountFieldLambdas2);
        Lambdas lambdas = Lambdas.slotLambdaC;
        slotLambdaC = ComposableLambdaKt.composableLambdaInstance(-1515533799, false, lambdas);
        Lambdas lambdas2 = Lambdas.slotLambdaD;
        slotLambdaD = ComposableLambdaKt.composableLambdaInstance(880260827, false, lambdas2);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.nameLabel;
        nameLabelLambda = ComposableLambdaKt.composableLambdaInstance(164285704, false, accountFieldLambdas3);
        AccountFieldLambdas accountFieldLambdas4 = AccountFieldLambdas.emailOrPhoneLabel;
        emailOrPhoneLambda = ComposableLambdaKt.composableLambdaInstance(-546028175, false, accountFieldLambdas4);
        Lambdas lambdas3 = Lambdas.slotLambdaG;
        slotLambdaG = ComposableLambdaKt.composableLambdaInstance(-447943803, false, lambdas3);
        AccountFieldLambdas accountFieldLambdas5 = AccountFieldLambdas.currentPasswordLabel;
        currentPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-1132563580, false, accountFieldLambdas5);
        AccountFieldLambdas accountFieldLambdas6 = AccountFieldLambdas.newPasswordLabel;
        newPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-344029075, false, accountFieldLambdas6);
        Lambdas lambdas4 = Lambdas.slotLambdaJ;
        slotLambdaJ = ComposableLambdaKt.composableLambdaInstance(-556673298, false, lambdas4);
        Lambdas lambdas5 = Lambdas.slotLambdaK;
        // AccountFieldLambdas kind 1 reads slotLambdaK while drawing, so this assignment must stay
        // in this initialiser.
        slotLambdaK = ComposableLambdaKt.composableLambdaInstance(-424061685, false, lambdas5);
        AccountFieldLambdas accountFieldLambdas7 = AccountFieldLambdas.screenContent;
        // Wraps kind 1, whose button content is slotLambdaK above.
        screenLambda = ComposableLambdaKt.composableLambdaInstance(993367374, false, accountFieldLambdas7);
        Lambdas lambdas6 = Lambdas.slotLambdaM;
        slotLambdaM = ComposableLambdaKt.composableLambdaInstance(-1685095385, false, lambdas6);
        Lambdas lambdas7 = Lambdas.slotLambdaN;
        slotLambdaN = ComposableLambdaKt.composableLambdaInstance(-1415614388, false, lambdas7);
        Lambdas lambdas8 = Lambdas.slotLambdaO;
        slotLambdaO = ComposableLambdaKt.composableLambdaInstance(-1022259580, false, lambdas8);
        Lambdas lambdas9 = Lambdas.slotLambdaP;
        slotLambdaP = ComposableLambdaKt.composableLambdaInstance(-2004738799, false, lambdas9);
    }
}
