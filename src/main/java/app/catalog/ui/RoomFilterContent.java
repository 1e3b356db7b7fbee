package app.catalog.ui;

import N2.Pair;
import N2.Unit;
import Q.Composer;
import Q.ComposerImpl;
import a3.Function0;
import a3.Function2;
import app.actions.StateAction;
import app.catalog.ui2.CatalogUiHelpers;
import app.common.UiKit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

/**
 * Variant 0 draws the icon of one ScreenTab. Variant 1 draws the room-count filter options, each
 * with its count of free apartments. What subject holds depends on the constructor used.
 */
public final class RoomFilterContent implements Function2 {
    public final int variant;
    public final Q.b0_2 selection;
    public final Object subject;

    /**
     * Variant 1: subject is the state holding the list of CatalogProject.
     */
    public RoomFilterContent(Q.b0_2 selection, Q.b0_2 projects) {
        this.variant = 1;
        this.selection = selection;
        this.subject = projects;
    }

    /**
     * Variant 0: subject is the tab to draw, and selection holds the current tab.
     */
    public RoomFilterContent(ScreenTab tab, Q.b0_2 selection) {
        this.variant = 0;
        this.subject = tab;
        this.selection = selection;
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
                    ScreenTab current = (ScreenTab) this.selection.getValue();
                    ScreenTab tab = (ScreenTab) this.subject;
                    boolean selected = current == tab;
                    int ordinal = tab.ordinal();
                    // drawable resource of the tab icon; only the third tab has a selected variant
                    int iconRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    // Any ordinal above 3 throws, so a new ScreenTab value needs
                                    // its own branch here.
                                    throw new G0.NoWhenBranchMatchedException();
                                }
                                iconRes = 2131230857;
                            } else {
                                iconRes = selected ? 2131230846 : 2131230845;
                            }
                        } else {
                            iconRes = 2131230837;
                        }
                    } else {
                        iconRes = 2131230847;
                    }
                    o0.b_2 painter = UiKit.painterResource(iconRes, composer, 0);
                    c0.q_2 modifier = androidx.compose.foundation.layout.c_2.i(c0.n_2.a, 24);
                    N.Y_2.a(painter, tab.title, modifier, 0L, composer, 384, 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The one boxed 3 is used both for the 3+ set and for the hasThree check.
                Integer three = 3;
                ComposerImpl skipComposer;
                if ((changed & 3) == 2 && (skipComposer = (ComposerImpl) composer).B()) {
                    skipComposer.O();
                } else {
                    // There are four fixed options. The last one covers 3 to 6 rooms as a single
                    // choice.
                    Pair[] pairArr = new Pair[4];
                    pairArr[0] = new Pair(CatalogUiHelpers.singletonSet(0), "Студии");
                    pairArr[1] = new Pair(CatalogUiHelpers.singletonSet(1), "1-комнатные");
                    pairArr[2] = new Pair(CatalogUiHelpers.singletonSet(2), "2-комнатные");
                    pairArr[3] = new Pair(O2.k_2.y0(new Integer[]{three, 4, 5, 6}), "3+ комнат");
                    for (Pair pair : (List<Pair>) O2.n_2.y0(pairArr)) {
                        Set rooms = (Set) pair.first;
                        String title = (String) pair.second;
                        // The project list is read and the free apartments are collected again for
                        // each option, so there are four passes per composition.
                        Iterable projects = (List) ((Q.b0_2) this.subject).getValue();
                        ArrayList<CatalogApartment> apartments = new ArrayList<>();
                        for (CatalogProject project : (Iterable<CatalogProject>) projects) {
                            O2.s_2.G0(project.freeApartments(), apartments);
                        }
                        int count;
                        // With no free apartments the count stays 0, which gives the "пока нет
                        // свободных" subtitle.
                        if (apartments.isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (CatalogApartment apartment : apartments) {
                                int roomCount = apartment.rooms;
                                // An apartment counts only when its room count is in the option's
                                // set. For {0} only 0 rooms matches. For {3,4,5,6}, 4 rooms passes
                                // both clauses.
                                boolean hasThree = rooms.contains(three);
                                // the last clause is the overflow guard of the counting loop
                                if (rooms.contains(Integer.valueOf(Math.min(roomCount, hasThree ? roomCount : 6)))
                                        && (rooms.equals(O2.k_2.y0(new Integer[]{three, 4, 5, 6}))
                                        ? roomCount >= 3 : rooms.contains(Integer.valueOf(roomCount)))
                                        && ++count < 0) {
                                    // This is reached only when the count wraps negative. If B0
                                    // returns, throw null raises NullPointerException.
                                    O2.n_2.B0();
                                    throw null;
                                }
                            }
                        }
                        // For example, 5 matches give "5 свободных".
                        String subtitle = count > 0 ? count + " свободных" : "пока нет свободных";
                        Q.b0_2 selection = this.selection;
                        // An option shows as checked only when every count in its set is selected,
                        // so 3+ needs 3, 4, 5 and 6 all selected.
                        boolean checked = ((Set) selection.getValue()).containsAll((Collection) rooms);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.T(-1742820112);
                        // The click action is rebuilt when the selection state or the option's set
                        // changes, or when nothing is remembered yet (Q.l_2.a). Otherwise the
                        // remembered action is reused.
                        boolean changedArgs = composerImpl.f(selection) | composerImpl.h(rooms);
                        Object rememberedValue = composerImpl.K();
                        if (changedArgs || rememberedValue == Q.l_2.a) {
                            rememberedValue = new StateAction(rooms, selection, 7);
                            composerImpl.d0(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composerImpl.p(false);
                        UiHelpers.CheckableOption(title, subtitle, checked, onClick, composerImpl, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
