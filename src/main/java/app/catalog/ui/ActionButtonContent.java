package app.catalog.ui;

import N2.Unit;
import Q.Composer;
import Q.ComposerImpl;
import a3.Function0;
import a3.Function2;
import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import app.catalog.ui2.CatalogUiHelpers;

/**
 * Variant 0 shows ApartmentScreen. Variant 1 draws a button whose click runs LoadDealAction. The
 * fields hold different types per variant, so the casts in invoke must match the constructor that
 * built the instance.
 */
public final class ActionButtonContent implements Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final H1.C_2 navigator;
    public final Object extra;

    /**
     * Variant 1: the coroutine scope is stored in tertiary, and extra holds a third state.
     */
    public ActionButtonContent(H1.C_2 navigator, Q.b0_2 primary, Q.b0_2 secondary, Q.b0_2 extra, r3.c_2 scope) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = scope;
        this.navigator = navigator;
        this.extra = extra;
    }

    /**
     * Variant 0: tertiary and extra hold the two strings, passed to ApartmentScreen in that order.
     */
    public ActionButtonContent(CatalogViewModel catalogViewModel, FavoritesViewModel favoritesViewModel, String str, String str2, H1.C_2 navigator) {
        this.variant = 0;
        this.primary = catalogViewModel;
        this.secondary = favoritesViewModel;
        this.tertiary = str;
        this.extra = str2;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                // The body is skipped when the low two bits of the changed argument equal 2 and
                // B() returns true.
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).B()) {
                    skipComposer.O();
                } else {
                    String str = (String) this.tertiary;
                    String str2 = (String) this.extra;
                    CatalogUiHelpers.ApartmentScreen((CatalogViewModel) this.primary, (FavoritesViewModel) this.secondary, str, str2, this.navigator, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl skipComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).B()) {
                    skipComposer.O();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.T(222265739);
                    Q.b0_2 primaryState = (Q.b0_2) this.primary;
                    boolean changed = composerImpl.f(primaryState) | composerImpl.f((Q.b0_2) this.secondary);
                    r3.c_2 scope = (r3.c_2) this.tertiary;
                    // A change in any of the five captured values rebuilds the click action, so a
                    // new navigator, scope or state is picked up.
                    boolean changedAll = changed | composerImpl.h(scope) | composerImpl.h(this.navigator) | composerImpl.f((Q.b0_2) this.extra);
                    Object rememberedValue = composerImpl.K();
                    if (changedAll || rememberedValue == Q.l_2.a) {
                        Q.b0_2 secondaryState = (Q.b0_2) this.secondary;
                        H1.C_2 navigator = this.navigator;
                        Q.b0_2 extraState = (Q.b0_2) this.extra;
                        // LoadDealAction takes the navigator first, then primary, secondary and
                        // extra, with the scope last. This differs from this class's constructor
                        // order.
                        rememberedValue = new LoadDealAction(navigator, primaryState, secondaryState, extraState, scope);
                        composerImpl.d0(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composerImpl.p(false);
                    // Only the click action and the content lambda TextFieldLambdas.fieldLambdaC
                    // are passed. The remaining arguments are nulls and false.
                    N.h0_2.e(function0, null, false, null, null, null, null, null, null, TextFieldLambdas.fieldLambdaC, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
