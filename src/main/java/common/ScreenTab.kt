package common

/**
 * The bottom tabs of the main screen in their order (RoomFilterContent draws the icon of each by ordinal): the
 * title under the icon and the route the tab opens.
 */
enum class ScreenTab(val title: String, val route: String) {
    Home("Главная", "home"),
    Catalog("Каталог", "catalog"),
    Favorites("Избранное", "favorites"),
    Cabinet("Кабинет", "cabinet"),
}
