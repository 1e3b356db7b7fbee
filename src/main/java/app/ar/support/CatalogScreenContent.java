package app.ar.support;

import java.util.List;

import app.apartment.ui.CheckboxRow;
import ooo.eristavi.client.core.CatalogApartment;

/**
 * Restart lambda for two composables. The constructor used fixes kind, and the shared fields hold
 * different types for each kind.
 */
public final class CatalogScreenContent implements a3.e_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final a3.c_2 callback;
    public final a3.a_2 action;
    public final N2.e_2 content;
    public final int changed;
    public final int kind;

    /**
     * Kind 0: fourth holds a second action and content a third action, both cast back to a3.a_2 in
     * invoke.
     */
    public CatalogScreenContent(CatalogApartment catalogApartment, RoomType item, List list, a3.a_2 function0, a3.a_2 function02, a3.c_2 function1, a3.a_2 function03, int changed) {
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
                Q.m_2 composer = (Q.m_2) obj;
                ((Integer) obj2).intValue();
                ApartmentScreens.ApartmentDetailsContent((CatalogApartment) this.first, (RoomType) this.second, (List) this.third, this.action, (a3.a_2) this.fourth, this.callback, (a3.a_2) this.content, composer, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
            default:
                Q.m_2 composer2 = (Q.m_2) obj;
                ((Integer) obj2).intValue();
                CheckboxRow.Content((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.callback, this.action, (Y.a_2) this.content, composer2, Q.d_2.Y(this.changed | 1));
                return N2.z_2.a;
        }
    }

    /**
     * Kind 1: the four strings fill first to fourth, and content holds a Y.a_2 composable lambda.
     */
    public CatalogScreenContent(String str, String str2, String str3, String str4, a3.c_2 function1, a3.a_2 function0, Y.a_2 composableLambda, int changed) {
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
