/*
 * Data class key: apartment number, nullable room and entity name, compared by value.
 */
package app.ar.support

internal data class ARWindowKey(
    val apartmentNumber: Int,
    val room: RoomType?,
    val entityName: String,
) {
    companion object
}
