/*
 * Read-only list of enum constants that looks elements up by ordinal instead of scanning.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList(
    private val entries: Array<Enum<*>>
) : AbstractList<Enum<*>>(), EnumEntries<Enum<*>>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: Enum<*>): Boolean {
        // An element with ordinal 2 checks only entries[2]; identity comparison rejects a constant
        // of another enum with the same ordinal.
        return entries.getOrNull(element.ordinal) === element
    }

    override operator fun get(index: Int): Enum<*> {
        entries.getOrElse(index) { throw IndexOutOfBoundsException("index: $index, size: $size") }
        return entries[index]
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Only the ordinal slot is checked, so first and last index coincide.
     */
    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)
}
