package app.catalog

/** What the app knows of a project by its name when the showcase has no entry for it. */
data class LocalProjectInfo(
    val city: String,
    val region: String,
    val tagline: String?,
    val coverRes: String?,
    val landingUrl: String?,
    val sortOrder: Int
) {
    companion object {
        val byName = mapOf(
            "ЖК Гранат" to LocalProjectInfo("Челябинск", "chelyabinsk", "Квартал у парка", null, "https://developer.example/granat3/", 1),
            "ЖК Лайм" to LocalProjectInfo("Челябинск", "chelyabinsk", "Свежий квартал в центре", null, "https://developer.example/lime2/", 2),
            "ЖК Коркино Парк" to LocalProjectInfo("Коркино", "oblast", "Дома у озера", null, "https://developer.example/korkino/", 3)
        )
    }
}
