package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds ComposableLambda wrappers built once in the static initialiser. They take lambdas from both
 * AccountFieldLambdas and Lambdas, so loading this class also initialises those two.
 */
public abstract class AccountFieldHolders {
    public static final ComposableLambda emailLabelLambda;
    public static final ComposableLambda passwordLabelLambda;
    public static final ComposableLambda registerPrompt;
    public static final ComposableLambda skipButton;
    public static final ComposableLambda nameLabelLambda;
    public static final ComposableLambda emailOrPhoneLambda;
    public static final ComposableLambda loginPrompt;
    public static final ComposableLambda currentPasswordLambda;
    public static final ComposableLambda newPasswordLambda;
    public static final ComposableLambda changePasswordButton;
    public static final ComposableLambda excellentButton;
    public static final ComposableLambda screenLambda;
    public static final ComposableLambda biometryButton;
    public static final ComposableLambda logoutButton;
    public static final ComposableLambda confirmButton;
    public static final ComposableLambda enterButton;

    static {
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.emailLabel;
        // Each wrapper pairs a fixed int with one shared lambda instance and false. When moving a
        // line, keep each int with its lambda.
        emailLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1783972746, false, accountFieldLambdas);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.passwordLabel;
        passwordLabelLambda = ComposableLambdaKt.composableLambdaInstance(1628990381, false, accountFieldLambdas2);
        Lambdas lambdas = Lambdas.registerPrompt;
        registerPrompt = ComposableLambdaKt.composableLambdaInstance(-1515533799, false, lambdas);
        Lambdas lambdas2 = Lambdas.skipButton;
        skipButton = ComposableLambdaKt.composableLambdaInstance(880260827, false, lambdas2);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.nameLabel;
        nameLabelLambda = ComposableLambdaKt.composableLambdaInstance(164285704, false, accountFieldLambdas3);
        AccountFieldLambdas accountFieldLambdas4 = AccountFieldLambdas.emailOrPhoneLabel;
        emailOrPhoneLambda = ComposableLambdaKt.composableLambdaInstance(-546028175, false, accountFieldLambdas4);
        Lambdas lambdas3 = Lambdas.loginPrompt;
        loginPrompt = ComposableLambdaKt.composableLambdaInstance(-447943803, false, lambdas3);
        AccountFieldLambdas accountFieldLambdas5 = AccountFieldLambdas.currentPasswordLabel;
        currentPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-1132563580, false, accountFieldLambdas5);
        AccountFieldLambdas accountFieldLambdas6 = AccountFieldLambdas.newPasswordLabel;
        newPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-344029075, false, accountFieldLambdas6);
        Lambdas lambdas4 = Lambdas.changePasswordButton;
        changePasswordButton = ComposableLambdaKt.composableLambdaInstance(-556673298, false, lambdas4);
        Lambdas lambdas5 = Lambdas.excellentButton;
        // AccountFieldLambdas kind 1 reads excellentButton while drawing, so this assignment must stay
        // in this initialiser.
        excellentButton = ComposableLambdaKt.composableLambdaInstance(-424061685, false, lambdas5);
        AccountFieldLambdas accountFieldLambdas7 = AccountFieldLambdas.screenContent;
        // Wraps kind 1, whose button content is excellentButton above.
        screenLambda = ComposableLambdaKt.composableLambdaInstance(993367374, false, accountFieldLambdas7);
        Lambdas lambdas6 = Lambdas.biometryButton;
        biometryButton = ComposableLambdaKt.composableLambdaInstance(-1685095385, false, lambdas6);
        Lambdas lambdas7 = Lambdas.logoutButton;
        logoutButton = ComposableLambdaKt.composableLambdaInstance(-1415614388, false, lambdas7);
        Lambdas lambdas8 = Lambdas.confirmButton;
        confirmButton = ComposableLambdaKt.composableLambdaInstance(-1022259580, false, lambdas8);
        Lambdas lambdas9 = Lambdas.enterButton;
        enterButton = ComposableLambdaKt.composableLambdaInstance(-2004738799, false, lambdas9);
    }
}
