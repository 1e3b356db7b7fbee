/*
 * Wraps six shared Function2 instances in ComposableLambda constants, each with its own int key
 * and tracked set to false, all built in one static initialiser. The four from AccountFieldLambdas
 * are kinds 16 to 19. The profile title reads preferences whenever it draws, so its wrapper shows
 * the stored value only as of its latest drawing pass.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The profile title read from preferences, the two legal links, the delete-account question and
 * its notice, and two buttons from Lambdas.
 */
public abstract class TextFieldLambdas {
    public static final ComposableLambda profileTitle;
    public static final ComposableLambda legalLinks;
    public static final ComposableLambda deleteIrrevocablyButton;
    public static final ComposableLambda cancelButton;
    public static final ComposableLambda deleteAccountPrompt;
    public static final ComposableLambda restoreAccountNotice;

    static {
        profileTitle = ComposableLambdaKt.composableLambdaInstance(-1166647928, false, AccountFieldLambdas.profileTitle);
        // Kind 17 emits two links from this one wrapper.
        legalLinks = ComposableLambdaKt.composableLambdaInstance(-302713984, false, AccountFieldLambdas.legalLinks);
        deleteIrrevocablyButton = ComposableLambdaKt.composableLambdaInstance(-1746269030, false, Lambdas.deleteIrrevocablyButton);
        cancelButton = ComposableLambdaKt.composableLambdaInstance(255617240, false, Lambdas.cancelButton);
        deleteAccountPrompt = ComposableLambdaKt.composableLambdaInstance(-1927318797, false, AccountFieldLambdas.deleteAccountPrompt);
        restoreAccountNotice = ComposableLambdaKt.composableLambdaInstance(1221107986, false, AccountFieldLambdas.restoreAccountNotice);
    }
}
