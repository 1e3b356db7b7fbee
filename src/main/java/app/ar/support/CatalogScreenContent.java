package app.ar.support;

import java.util.List;

import app.apartment.ui.CheckboxRow;
import ooo.eristavi.client.core.CatalogApartment;

/**
 * Restart lambda for two composables. The constructor used fixes kind, and the shared fields hold
 * different types for each kind.
 */
public final class CatalogScreenContent implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final kotlin.jvm.functions.Function1 callback;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.Function content;
    public final int changed;
    public final int kind;

    /**
     * Kind 0: fourth holds a second action and content a third action, both cast back to kotlin.jvm.functions.Function0 in
     * invoke.
     */
    public CatalogScreenContent(CatalogApartment catalogApartment, RoomType item, List list, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function03, int changed) {
        this.kind = 0;
        this.first = catalogApartment;
        this.second = item;
        this.third = list;
        this.action = function0;
        this.fourth = function02;
        this.callback = function1;
        this.content = function03;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ApartmentScreens.ApartmentDetailsContent((CatalogApartment) this.first, (RoomType) this.second, (List) this.third, this.action, (kotlin.jvm.functions.Function0) this.fourth, this.callback, (kotlin.jvm.functions.Function0) this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                CheckboxRow.Content((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.callback, this.action, (androidx.compose.runtime.internal.ComposableLambda) this.content, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: the four strings fill first to fourth, and content holds a androidx.compose.runtime.internal.ComposableLambda composable lambda.
     */
    public CatalogScreenContent(String str, String str2, String str3, String str4, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changed) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.callback = function1;
        this.action = function0;
        this.content = composableLambda;
        this.changed = changed;
    }
}
