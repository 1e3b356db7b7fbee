package catalog

/**
 * Flats singled out by project code, section and room count (ApartmentComparator puts projects holding one
 * first). The table starts empty.
 */
object ApartmentLookup {
    @JvmField
    val TABLE: Map<String, String> = emptyMap()

    @JvmStatic
    fun find(section: String?, rooms: Int, code: String?): String? = TABLE["$code/$section/$rooms"]
}
