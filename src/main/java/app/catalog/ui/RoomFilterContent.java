/*
 * Draws two parts of the catalog UI, and the constructor decides which. Variant 0 draws the icon
 * of one ScreenTab, choosing a drawable by the tab's ordinal and, for one tab, by whether it is
 * the selected tab. Variant 1 draws four checkable room-count options, each with the number of
 * free apartments across every project in a state. Both read MutableState values during
 * composition, so changes to the selection or the project list recompose them. Each option's click
 * handler is a remembered StateAction that is rebuilt when the selection state or the option's
 * room set changes.
 */
package app.catalog.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.actions.StateAction;
import common.ScreenTab;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

public final class RoomFilterContent implements Function2 {
    public final int variant;
    /**
     * Holds the selected ScreenTab for variant 0 and a Set of room counts for variant 1, so the
     * casts in invoke differ by branch.
     */
    public final MutableState selection;
    /**
     * Either the ScreenTab this instance draws (variant 0) or the MutableState holding the list of
     * CatalogProject (variant 1).
     */
    public final Object subject;

    /**
     * Builds variant 1. The selection comes first here, while the tab constructor takes the tab
     * first.
     */
    public RoomFilterContent(MutableState selection, MutableState projects) {
        this.variant = 1;
        this.selection = selection;
        this.subject = projects;
    }

    public RoomFilterContent(ScreenTab tab, MutableState selection) {
        this.variant = 0;
        this.subject = tab;
        this.selection = selection;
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
                    ScreenTab current = (ScreenTab) this.selection.getValue();
                    ScreenTab tab = (ScreenTab) this.subject;
                    // Reference comparison is enough because ScreenTab has ordinals and so is an
                    // enum, and each constant is a single instance.
                    boolean selected = current == tab;
                    int ordinal = tab.ordinal();
                    // drawable resource of the tab icon; only the third tab has a selected variant
                    int iconRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    // Reached for any ordinal above 3. Ordinals 0 to 3 each pick
                                    // an icon.
                                    throw new kotlin.NoWhenBranchMatchedException();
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
                    androidx.compose.ui.graphics.painter.Painter painter = PainterResources_androidKt.painterResource(iconRes, composer, 0);
                    // The size of 24 is applied to a fresh Modifier.Companion, so no outside
                    // modifier is chained in.
                    Modifier modifier = ComposeCalls.size(Modifier.Companion, 24);
                    // no tint: the icon keeps its own colours
                    IconKt.Icon(painter, (ColorProducer) null, tab.getTitle(), modifier, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // The changed value is unboxed once and then used only by the skip check.
                int changed = ((Number) changedArg).intValue();
                // One boxed 3 is used both as a set element and as the key for the contains checks
                // in the counting loop.
                Integer three = 3;
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Pair[] options = new Pair[4];
                    options[0] = new Pair(SetsKt.setOf(0), "Студии");
                    options[1] = new Pair(SetsKt.setOf(1), "1-комнатные");
                    options[2] = new Pair(SetsKt.setOf(2), "2-комнатные");
                    options[3] = new Pair(SetsKt.setOf(new Integer[]{three, 4, 5, 6}), "3+ комнат");
                    // Every pass re-reads the project list and collects the free apartments again,
                    // so that work runs four times per composition.
                    for (Pair pair : (List<Pair>) CollectionsKt.listOf(options)) {
                        Set rooms = (Set) pair.getFirst();
                        String title = (String) pair.getSecond();
                        Iterable projects = (List) ((MutableState) this.subject).getValue();
                        // Gathers the free apartments of every project into one list. An empty
                        // project list leaves it empty, and every option then shows a count of 0.
                        ArrayList<CatalogApartment> apartments = new ArrayList<>();
                        for (CatalogProject project : (Iterable<CatalogProject>) projects) {
                            CollectionsKt.toCollection(project.freeApartments(), apartments);
                        }
                        int count;
                        // An empty list skips the loop and sets 0 directly, which is the same
                        // result the loop would give.
                        if (apartments.isEmpty()) {
                            count = 0;
                        } else {
                            count = 0;
                            for (CatalogApartment apartment : apartments) {
                                // Example: for the option {1} with apartments of 1, 1 and 3 rooms,
                                // hasThree is false, so min keeps each room count as it is. 1 is
                                // in the set twice and 3 is not, giving a count of 2.
                                int roomCount = apartment.rooms;
                                // An apartment counts only when its room count is in the option's
                                // set. For {0} only 0 rooms matches. For {3,4,5,6}, 4 rooms passes
                                // both clauses, and 7 or more rooms count as 6.
                                boolean hasThree = rooms.contains(three);
                                // the last clause is the overflow guard of the counting loop
                                if (rooms.contains(Integer.valueOf(Math.min(roomCount, hasThree ? 6 : roomCount)))
                                        && (rooms.equals(SetsKt.setOf(new Integer[]{three, 4, 5, 6}))
                                        ? roomCount >= 3 : rooms.contains(Integer.valueOf(roomCount)))
                                        && ++count < 0) {
                                    // This is reached only when the count wraps negative. If throwCountOverflow
                                    // returns, throw null raises NullPointerException.
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // A count of 2 gives "2 свободных", and a count of 0 gives "пока нет
                        // свободных".
                        String subtitle = count > 0 ? count + " свободных" : "пока нет свободных";
                        // An option is checked only when the selection holds every room count in
                        // its set. For the 3+ option, all of 3, 4, 5 and 6 must be selected, and a
                        // selection holding only 3 leaves it unchecked.
                        boolean checked = ((Set) selection.getValue()).containsAll(rooms);
                        // The group brackets one option's remember slot. It runs once per loop
                        // pass, so the four options produce four consecutive groups with the same
                        // key in a fixed order.
                        composer.startReplaceGroup(-1742820112);
                        // The click action is rebuilt when the selection state or the option's set
                        // changes, or when nothing is remembered yet (Composer.Empty). Otherwise the
                        // remembered action is reused.
                        boolean changedArgs = composer.changed(selection) | composer.changedInstance(rooms);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedArgs || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateAction(rooms, selection, 7);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        UiHelpers.CheckableOption(title, subtitle, checked, onClick, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
