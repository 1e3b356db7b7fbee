package app.catalog.ui;

import N2.Unit;
import Q.Composer;
import Q.ComposerImpl;
import a3.Function0;
import a3.Function2;
import app.apartment.ui.TopBars;
import app.ar.support.NavigationAction;
import app.theme.AppDimens;

/**
 * Variant 0 draws a back button, variant 1 the account menu, and any other variant the logout
 * text. Every action goes through the captured navigator.
 */
public final class AccountContent implements Function2 {
    public final int variant;
    public final H1.C_2 navigator;

    public AccountContent(H1.C_2 navigator, int i) {
        this.variant = i;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                // The body is skipped when the low two bits of the changed argument equal 2 and
                // B() returns true. The other two variants use the same check.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).B()) {
                    skipComposer.O();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.T(1918187008);
                    H1.C_2 navigator = this.navigator;
                    // The back action is rebuilt only when h(navigator) reports a change or
                    // nothing is remembered yet (Q.l_2.a).
                    boolean changed = composerImpl.h(navigator);
                    Object rememberedValue = composerImpl.K();
                    if (changed || rememberedValue == Q.l_2.a) {
                        // NavigationAction gets code 10 for back and code 12 for logout, so the
                        // two click handlers differ only in that number.
                        rememberedValue = new NavigationAction(navigator, 10);
                        composerImpl.d0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.p(false);
                    TopBars.BackButton(onClick, composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).B()) {
                    skipComposer.O();
                } else {
                    AccountScreens.Menu(this.navigator, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).B()) {
                    skipComposer.O();
                } else {
                    // The logout text uses the shared body text size.
                    long textSize = AppDimens.bodyTextSize;
                    long color = j0.J_2.d(4290008365L);
                    c0.q_2 modifier = androidx.compose.foundation.layout.c_2.c(c0.n_2.a, 1.0F);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.T(498005714);
                    H1.C_2 navigator = this.navigator;
                    boolean changed = composerImpl.h(navigator);
                    Object rememberedValue = composerImpl.K();
                    if (changed || rememberedValue == Q.l_2.a) {
                        // The logout action is remembered per navigator, in the same way as the
                        // back action.
                        rememberedValue = new NavigationAction(navigator, 12);
                        composerImpl.d0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.p(false);
                    // clickable logout entry
                    N.R1_2.b("Выйти из аккаунта",
                            androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.a_2.e(7, onClick, modifier,
                            null, false), 0.0F, 6, 1), color, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 3462, 0, 131056);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
