/*
 * Sorts with the given comparator and asks an ApartmentComparator built from kind only when that
 * comparator reports a tie.
 */
package sorting;

import app.catalog.ui.ApartmentComparator;
import java.util.Comparator;

/** base, then ApartmentComparator(kind) on ties (the family order: rooms descending, then price). */
public final class ComparatorLambda implements Comparator<Object> {
    private final Comparator<Object> base;
    private final Comparator<Object> then;

    public ComparatorLambda(int kind, Comparator base) {
        this.base = base;
        this.then = new ApartmentComparator(kind);
    }

    @Override
    public int compare(Object a, Object b) {
        int result = base.compare(a, b);
        // Example: if base returns 0 for two equally ranked items, the order is whatever
        // ApartmentComparator returns.
        return result != 0 ? result : then.compare(a, b);
    }
}
