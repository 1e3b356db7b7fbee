/*
 * Implements a three-argument Kotlin function; each instance carries a fixed kind. Invoking one
 * draws the ButtonContent entry at that ordinal in the given slot scope. The static fields are the
 * shared instances, numbered 0 to 19.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The shared slot bodies the holder classes wrap (AccountFieldHolders, TextFieldLambdas,
 * PasswordLambdas, ProfileLambdas, LookupKey(s), ContentLambdas). Each kind is the ordinal of the
 * ButtonContent entry it draws in the scope of the slot it fills.
 */
public final class Lambdas implements Function3 {
    /**
     * Each number must match the position of its ButtonContent constant; reordering or inserting a
     * constant silently shifts every label.
     */
    public static final Lambdas acknowledgeButton = new Lambdas(0);
    public static final Lambdas agreementText = new Lambdas(1);
    public static final Lambdas changePasswordButton = new Lambdas(2);
    public static final Lambdas skipButton = new Lambdas(3);
    public static final Lambdas biometryButton = new Lambdas(4);
    public static final Lambdas logoutButton = new Lambdas(5);
    public static final Lambdas confirmButton = new Lambdas(6);
    public static final Lambdas logoutAccountButton = new Lambdas(7);
    public static final Lambdas registerPrompt = new Lambdas(8);
    public static final Lambdas enterButton = new Lambdas(9);
    public static final Lambdas loginPrompt = new Lambdas(10);
    public static final Lambdas profileButton = new Lambdas(11);
    public static final Lambdas itemSpacer = new Lambdas(12);
    public static final Lambdas keepRequestButton = new Lambdas(13);
    public static final Lambdas excellentButton = new Lambdas(14);
    public static final Lambdas deleteIrrevocablyButton = new Lambdas(15);
    public static final Lambdas cancelButton = new Lambdas(16);
    public static final Lambdas nextButton = new Lambdas(17);
    public static final Lambdas editAnswersButton = new Lambdas(18);
    public static final Lambdas viewFlatsButton = new Lambdas(19);
    public final int kind;

    /**
     * A kind outside ButtonContent's range fails only when invoked, with
     * ArrayIndexOutOfBoundsException.
     */
    public Lambdas(int kind) {
        this.kind = kind;
    }

    /**
     * changedArg is ignored and 0 is passed on. composerArg must be a Composer, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // scope is the receiver of the slot (RowScope, LazyItemScope or AnimatedVisibilityScope).
        ButtonContent.values()[this.kind].invoke(scope, (Composer) composerArg, 0);
        // Returns Unit.INSTANCE, since a Unit-returning Kotlin function seen from Java must return
        // that object.
        return Unit.INSTANCE;
    }
}
