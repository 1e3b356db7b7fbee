/*
 * Reorders a leading year-month-day into day.month.year, checking only the dash positions, so
 * "2025-03-20T10:00" gives "20.03.2025".
 */
package app.catalog.format

/** "2025-03-20" (or a date-time starting so) as "20.03.2025"; "—" when missing, other text unchanged. */
fun formatDate(value: String?): String {
    if (value.isNullOrEmpty()) return "—"
    if (value.length < 10 || value[4] != '-' || value[7] != '-') return value
    return value.substring(8, 10) + "." + value.substring(5, 7) + "." + value.substring(0, 4)
}
