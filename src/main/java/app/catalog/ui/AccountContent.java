/*
 * Provides three composable bodies for the account screen, and the variant field set at
 * construction picks one. Variant 0 draws a back button, variant 1 draws the account menu, and any
 * other value draws a full-width clickable logout text. Each body takes a Composer and the changed
 * flags and returns Unit, so an instance fits wherever a two-argument composable lambda is
 * expected. Variant 0 and the default branch each remember a NavigationAction built around the
 * shared navigator, so their click handler outlives recomposition until the navigator instance
 * changes.
 */
package app.catalog.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.navigation.NavHostController;
import app.apartment.ui.TopBars;
import app.ar.support.NavigationAction;
import app.theme.AppDimens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountContent implements Function2 {
    /**
     * Picks the branch in invoke. Only 0 and 1 have their own cases, and every other value,
     * negatives included, goes to the logout text.
     */
    public final int variant;
    /**
     * The remembered NavigationAction captures it in variant 0 and the default branch, and variant
     * 1 passes it straight to AccountScreens.Menu.
     */
    public final NavHostController navigator;

    public AccountContent(NavHostController navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body is skipped when the low two bits of the changed argument equal 2 and
                // getSkipping() returns true. The other two variants use the same check.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The remember step sits inside its own replace group. This start must be
                    // matched by the endReplaceGroup below before BackButton is called, or the
                    // composer's group structure is left unbalanced.
                    composer.startReplaceGroup(1918187008);
                    NavHostController navigator = this.navigator;
                    // The back action is rebuilt only when changedInstance(navigator) reports a change or
                    // nothing is remembered yet (Composer.Empty).
                    boolean changed = composer.changedInstance(navigator);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // The second argument is 10 here and 12 in the logout branch, so the two
                        // branches build their actions from the same navigator with different
                        // numbers.
                        rememberedValue = new NavigationAction(navigator, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    TopBars.BackButton(onClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other two branches, nothing is remembered here. The navigator
                    // goes to Menu with changed flags 0.
                    AccountScreens.Menu(this.navigator, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long textSize = AppDimens.bodyTextSize;
                    long color = ColorKt.Color(4290008365L);
                    // The modifiers chain as fillMaxWidth, then clickable, then padding. The click
                    // area therefore spans the full width and includes the padding.
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    composer.startReplaceGroup(498005714);
                    NavHostController navigator = this.navigator;
                    boolean changed = composer.changedInstance(navigator);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new NavigationAction(navigator, 12);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // clickable logout entry
                    ComposeCalls.Text("Выйти из аккаунта",
                            ComposeCalls.padding(ComposeCalls.clickable(modifier, onClick), 0.0F, 6), color, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3462, 0, 131056);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
