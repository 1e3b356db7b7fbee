/*
 * Builds sixteen ComposableLambda wrappers once, in the static initialiser, and exposes them as
 * constants for callers to pass where Compose expects content. Each wrapper pairs its own int key,
 * with tracked set to false, with a shared Function2 instance. The AccountFieldLambdas instances
 * draw fixed labels or, for screenLambda, a button. Those instances keep no per-call state, so
 * every caller reading the same field gets the same wrapper object.
 */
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
    /**
     * Drawing this wrapper makes AccountFieldLambdas kind 1 read excellentButton back from this
     * class. The two classes therefore depend on each other at draw time, but not while
     * AccountFieldLambdas initialises, since its initialiser only creates instances.
     */
    public static final ComposableLambda screenLambda;
    public static final ComposableLambda biometryButton;
    public static final ComposableLambda logoutButton;
    public static final ComposableLambda confirmButton;
    public static final ComposableLambda enterButton;

    static {
        // Every key in this initialiser differs from the others here. The Function2 passed last is
        // what the wrapper runs when it is drawn.
        emailLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1783972746, false, AccountFieldLambdas.emailLabel);
        passwordLabelLambda = ComposableLambdaKt.composableLambdaInstance(1628990381, false, AccountFieldLambdas.passwordLabel);
        // Entries from Lambdas and AccountFieldLambdas are interleaved, and whichever of those
        // classes is read first is initialised at that point.
        registerPrompt = ComposableLambdaKt.composableLambdaInstance(-1515533799, false, Lambdas.registerPrompt);
        skipButton = ComposableLambdaKt.composableLambdaInstance(880260827, false, Lambdas.skipButton);
        nameLabelLambda = ComposableLambdaKt.composableLambdaInstance(164285704, false, AccountFieldLambdas.nameLabel);
        emailOrPhoneLambda = ComposableLambdaKt.composableLambdaInstance(-546028175, false, AccountFieldLambdas.emailOrPhoneLabel);
        loginPrompt = ComposableLambdaKt.composableLambdaInstance(-447943803, false, Lambdas.loginPrompt);
        currentPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-1132563580, false, AccountFieldLambdas.currentPasswordLabel);
        newPasswordLambda = ComposableLambdaKt.composableLambdaInstance(-344029075, false, AccountFieldLambdas.newPasswordLabel);
        changePasswordButton = ComposableLambdaKt.composableLambdaInstance(-556673298, false, Lambdas.changePasswordButton);
        // AccountFieldLambdas kind 1 reads excellentButton while drawing, so this assignment must stay
        // in this initialiser.
        excellentButton = ComposableLambdaKt.composableLambdaInstance(-424061685, false, Lambdas.excellentButton);
        // Wraps kind 1, whose button content is excellentButton above.
        screenLambda = ComposableLambdaKt.composableLambdaInstance(993367374, false, AccountFieldLambdas.screenContent);
        biometryButton = ComposableLambdaKt.composableLambdaInstance(-1685095385, false, Lambdas.biometryButton);
        logoutButton = ComposableLambdaKt.composableLambdaInstance(-1415614388, false, Lambdas.logoutButton);
        confirmButton = ComposableLambdaKt.composableLambdaInstance(-1022259580, false, Lambdas.confirmButton);
        enterButton = ComposableLambdaKt.composableLambdaInstance(-2004738799, false, Lambdas.enterButton);
    }
}
