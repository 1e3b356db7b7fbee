/*
 * Value holder for one room filter option: a title, a three-plus flag and the set of room counts
 * it covers. Equality, hash and text form are all built from these three fields.
 */
package app.catalog.ui;

import java.util.Set;

public final class RoomCategory {
    public final String title;
    public final boolean isThreePlus;
    public final Set rooms;

    public RoomCategory(String categoryTitle, boolean threePlus, Set roomCounts) {
        title = categoryTitle;
        isThreePlus = threePlus;
        rooms = roomCounts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomCategory)) {
            return false;
        }
        RoomCategory other = (RoomCategory) o;
        String otherTitle = other.title;
        // title.equals is called on this object's title, so a null title throws
        // NullPointerException here.
        if (!this.title.equals(otherTitle)) {
            return false;
        }
        if (isThreePlus != other.isThreePlus) {
            return false;
        }
        // Set equality compares elements only, so two categories whose room sets hold the same
        // counts are equal in any insertion order.
        if (!rooms.equals(other.rooms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (title hash × 31 + flag hash) × 31 + rooms hash from the same fields equals
        // checks, so equal categories always hash alike.
        int result = (title.hashCode() * 31 + Boolean.hashCode(isThreePlus)) * 31;
        return rooms.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RoomCategory(title=" + title + ", isThreePlus=" + isThreePlus + ", rooms=" + rooms + ")";
    }
}
