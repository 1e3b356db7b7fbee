package app.catalog.ui;

import catalog.ApartmentLookup;
import compare.ApUtils;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import lang.Pair;

import ooo.eristavi.client.core.CatalogApartment;
import ooo.eristavi.client.core.CatalogProject;

/**
 * Comparators chosen by variant. Variants 0, 2, 3 and the default compare the apartment held in
 * the second slot of a Pair; variant 1 compares whole projects.
 */
public final class ApartmentComparator implements Comparator {
    public final int variant;

    public ApartmentComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object a, Object b2) {
        switch (this.variant) {
            case 0:
                // Ascending by price. The default branch uses the same ordering.
                return ApUtils.compareNullable(((CatalogApartment) ((Pair) a).second).price, ((CatalogApartment) ((Pair) b2).second).price);
            case 1:
                {
                    // Projects that have at least one highlighted apartment come first
                    CatalogProject project = (CatalogProject) b2;
                    // A project counts as highlighted if any of its apartments has an
                    // ApartmentLookup match for its section, its rooms and the project code, or
                    // has a specialOffer. The search stops at the first match. A project with no
                    // apartments is not highlighted.
                    ArrayList list = project.apartments();
                    boolean empty = list.isEmpty();
                    boolean firstHighlighted = true;
                    boolean secondHighlighted;
                    search: {
                        if (!empty) {
                            for (CatalogApartment apartment : (ArrayList<CatalogApartment>) list) {
                                Map table = ApartmentLookup.TABLE;
                                int rooms = apartment.rooms;
                                String code = project.code;
                                if (ApartmentLookup.find(apartment.section, rooms, code) == null && apartment.specialOffer == null) {
                                    continue;
                                }
                                secondHighlighted = true;
                                break search;
                            }
                        }
                        secondHighlighted = false;
                    }
                    Boolean secondValue = secondHighlighted;
                    CatalogProject project1 = (CatalogProject) a;
                    ArrayList list1 = project1.apartments();
                    if (!list1.isEmpty()) {
                        for (CatalogApartment apartment : (ArrayList<CatalogApartment>) list1) {
                            Map table = ApartmentLookup.TABLE;
                            int rooms = apartment.rooms;
                            String code = project1.code;
                            if (ApartmentLookup.find(apartment.section, rooms, code) == null && apartment.specialOffer == null) {
                                continue;
                            }
                            // Passing b's flag first reverses the usual Boolean order, and this is
                            // what puts highlighted projects ahead of the others.
                            return ApUtils.compareNullable(secondValue, firstHighlighted);
                        }
                    }
                    firstHighlighted = false;
                    return ApUtils.compareNullable(secondValue, firstHighlighted);
                }
            case 2:
                // b and a are swapped in this call, so room counts sort in descending order, e.g.
                // 3 before 2.
                return ApUtils.compareNullable(((CatalogApartment) ((Pair) b2).second).rooms, ((CatalogApartment) ((Pair) a).second).rooms);
            case 3:
                // Ascending by area().
                return ApUtils.compareNullable(((CatalogApartment) ((Pair) a).second).area(), ((CatalogApartment) ((Pair) b2).second).area());
            default:
                return ApUtils.compareNullable(((CatalogApartment) ((Pair) a).second).price, ((CatalogApartment) ((Pair) b2).second).price);
        }
    }
}
