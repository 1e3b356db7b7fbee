package app.ar.support

/** The room a window belongs to; [code] is the room part of a window mesh name (kv_<n>_<code>_<x>). */
enum class RoomType(@JvmField val code: String, val title: String) {
    KITCHEN("kitchen", "Кухня"),
    LIVING("living", "Гостиная"),
    BEDROOM("bedroom", "Спальня"),
}
