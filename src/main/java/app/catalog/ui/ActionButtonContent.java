/*
 * Provides two composable bodies that share five generic fields, and what each field holds depends
 * on which constructor ran. The view-model constructor sets variant 0 and renders ApartmentScreen
 * for a project id and an apartment id. The state constructor sets variant 1 and renders a text
 * button whose click handler is a remembered LoadDealAction built from three MutableStates, the
 * coroutine scope and the navigator. The fields are typed Object, so invoke casts them back for
 * its variant, and reading a field filled by the other constructor fails the cast.
 */
package app.catalog.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.catalog.CatalogViewModel;
import app.catalog.FavoritesViewModel;
import app.catalog.ui2.CatalogUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ActionButtonContent implements Function2 {
    public final int variant;
    /**
     * Holds the CatalogViewModel for variant 0 or a MutableState for variant 1. The other Object
     * fields follow the same pattern: their content depends on the constructor.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final NavHostController navigator;
    public final Object extra;

    /**
     * Sets variant 1. The scope goes into tertiary and the third state goes into extra, which is
     * why invoke reads the scope from tertiary.
     */
    public ActionButtonContent(NavHostController navigator, MutableState primary, MutableState secondary, MutableState extra, CoroutineScope scope) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = scope;
        this.navigator = navigator;
        this.extra = extra;
    }

    /**
     * Sets variant 0. Tertiary and extra carry the project id and the apartment id as Strings, and
     * invoke casts them back.
     */
    public ActionButtonContent(CatalogViewModel catalogViewModel, FavoritesViewModel favoritesViewModel, String projectId, String apartmentId, NavHostController navigator) {
        this.variant = 0;
        this.primary = catalogViewModel;
        this.secondary = favoritesViewModel;
        this.tertiary = projectId;
        this.extra = apartmentId;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body is skipped when the low two bits of the changed argument equal 2 and
                // getSkipping() returns true.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String projectId = (String) this.tertiary;
                    String apartmentId = (String) this.extra;
                    // Variant 0 only forwards its fields. It remembers nothing, so every run calls
                    // ApartmentScreen with the same captured objects and changed flags 0.
                    CatalogUiHelpers.ApartmentScreen((CatalogViewModel) this.primary, (FavoritesViewModel) this.secondary, projectId, apartmentId, this.navigator, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(222265739);
                    MutableState primaryState = (MutableState) this.primary;
                    // The checks use bitwise OR, not ||, so every changed and changedInstance call
                    // runs. Each call reads a composer slot, and short-circuiting would skip slots
                    // and misalign the checks that follow.
                    boolean changed = composer.changed(primaryState) | composer.changed((MutableState) this.secondary);
                    CoroutineScope scope = (CoroutineScope) this.tertiary;
                    boolean changedAll = changed | composer.changedInstance(scope) | composer.changedInstance(this.navigator) | composer.changed((MutableState) this.extra);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedAll || rememberedValue == Composer.Companion.getEmpty()) {
                        MutableState secondaryState = (MutableState) this.secondary;
                        NavHostController navigator = this.navigator;
                        MutableState extraState = (MutableState) this.extra;
                        // LoadDealAction takes the navigator first and the scope last, which is
                        // not the order of this class's fields.
                        rememberedValue = new LoadDealAction(navigator, primaryState, secondaryState, extraState, scope);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // TextButton receives the remembered LoadDealAction as its Function0 click
                    // callback.
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Only the click action and the content lambda TextFieldLambdas.deleteIrrevocablyButton
                    // are passed. The remaining arguments are nulls and false.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) TextFieldLambdas.deleteIrrevocablyButton, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
