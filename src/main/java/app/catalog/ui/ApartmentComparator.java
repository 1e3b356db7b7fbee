/*
 * Chooses one of several orderings by the variant fixed at construction. Variant 1 compares
 * CatalogProject objects directly. Variants 0, 2, 3 and every other value compare Pair objects by
 * their second element, a CatalogApartment. Each branch ends in Kotlin's compareValues, which
 * places null before any value.
 */
package app.catalog.ui;

import catalog.ApartmentLookup;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

/**
 * Raw Comparator: the caller must pass the element type the chosen variant casts to, or compare
 * throws ClassCastException.
 */
public final class ApartmentComparator implements Comparator {
    public final int variant;

    public ApartmentComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.variant) {
            case 0:
                // Ascending by price; the default branch repeats this, so any variant other than
                // 1, 2 or 3 also sorts by price.
                return ComparisonsKt.compareValues(((CatalogApartment) ((Pair) a).getSecond()).getPrice(), ((CatalogApartment) ((Pair) b).getSecond()).getPrice());
            case 1:
                {
                    // Projects that have at least one highlighted apartment come first
                    CatalogProject second = (CatalogProject) b;
                    List secondApartments = second.getApartments();
                    // With an empty list the loop is skipped and control falls to the assignment
                    // of false after the loop.
                    boolean empty = secondApartments.isEmpty();
                    // Starts true and is set to false only after the loop over the first project
                    // finds no qualifying apartment.
                    boolean firstHighlighted = true;
                    boolean secondHighlighted;
                    search: {
                        if (!empty) {
                            for (CatalogApartment apartment : (List<CatalogApartment>) secondApartments) {
                                int rooms = apartment.rooms;
                                String code = second.code;
                                // An apartment qualifies when ApartmentLookup.find gives non-null
                                // for its section, its rooms and the project's code, or when it
                                // has a specialOffer; otherwise the loop moves on.
                                if (ApartmentLookup.find(apartment.section, rooms, code) == null && apartment.specialOffer == null) {
                                    continue;
                                }
                                secondHighlighted = true;
                                // Leaving the labelled block skips the false assignment below, so
                                // true survives for the second project.
                                break search;
                            }
                        }
                        secondHighlighted = false;
                    }
                    Boolean secondValue = secondHighlighted;
                    CatalogProject first = (CatalogProject) a;
                    List firstApartments = first.getApartments();
                    if (!firstApartments.isEmpty()) {
                        for (CatalogApartment apartment : (List<CatalogApartment>) firstApartments) {
                            int rooms = apartment.rooms;
                            String code = first.code;
                            if (ApartmentLookup.find(apartment.section, rooms, code) == null && apartment.specialOffer == null) {
                                continue;
                            }
                            // The arguments are swapped so true ranks first: if a qualifies and b
                            // does not, compareValues(false, true) is negative and a sorts before
                            // b.
                            return ComparisonsKt.compareValues(secondValue, firstHighlighted);
                        }
                    }
                    // Reached only when no apartment of the first project qualifies, including
                    // when its list is empty.
                    firstHighlighted = false;
                    return ComparisonsKt.compareValues(secondValue, firstHighlighted);
                }
            case 2:
                // b comes first here, so rooms sort descending: an apartment with 3 rooms sorts
                // before one with 2.
                return ComparisonsKt.compareValues(((CatalogApartment) ((Pair) b).getSecond()).rooms, ((CatalogApartment) ((Pair) a).getSecond()).rooms);
            case 3:
                // Ascending by pricePerArea().
                return ComparisonsKt.compareValues(((CatalogApartment) ((Pair) a).getSecond()).pricePerArea(), ((CatalogApartment) ((Pair) b).getSecond()).pricePerArea());
            default:
                return ComparisonsKt.compareValues(((CatalogApartment) ((Pair) a).getSecond()).getPrice(), ((CatalogApartment) ((Pair) b).getSecond()).getPrice());
        }
    }
}
