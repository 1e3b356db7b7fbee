/*
 * Captures the arguments of one of two composable calls so Compose can replay them as a Function2
 * of composer and flags. The two constructors fill the same seven slots with different types and
 * set kind to 0 or 1. invoke casts each slot back according to kind, so what a slot holds depends
 * on which constructor built the object. Both paths send the stored changed flags, with bit 0 set,
 * through updateChangedFlags and return Unit.
 */
package app.ar.support;

import java.util.List;

import app.apartment.ui.CheckboxRow;
import ooo.eristavi.client.core.CatalogApartment;

public final class CatalogScreenContent implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.Function content;
    public final int changed;
    /**
     * Fixed by the constructor that was used: 0 from the apartment constructor, 1 from the string
     * constructor.
     */
    public final int kind;

    /**
     * Kind 0: fourth holds a second action and content a third action, both cast back to Function0 in
     * invoke.
     */
    public CatalogScreenContent(CatalogApartment apartment, RoomType room, List apartments, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onMine, kotlin.jvm.functions.Function1 onPick, kotlin.jvm.functions.Function0 onClose, int changed) {
        this.kind = 0;
        this.first = apartment;
        this.second = room;
        this.third = apartments;
        this.action = onOpen;
        this.fourth = onMine;
        this.callback = onPick;
        this.content = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Argument order follows the constructor: action, which holds onOpen, sits between
                // the list and fourth, which holds onMine.
                ApartmentScreens.ApartmentDetailsContent((CatalogApartment) this.first, (RoomType) this.second, (List) this.third, this.action, (kotlin.jvm.functions.Function0) this.fourth, this.callback, (kotlin.jvm.functions.Function0) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 is read as the string form, so first to fourth must be Strings
            // and content a ComposableLambda.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckboxRow.Content((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.callback, this.action, (androidx.compose.runtime.internal.ComposableLambda) this.content, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: the four strings fill first to fourth, and content holds a ComposableLambda composable lambda.
     */
    public CatalogScreenContent(String first, String second, String third, String fourth, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.action = action;
        this.content = content;
        this.changed = changed;
    }
}
