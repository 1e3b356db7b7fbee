/*
 * Display data for one catalog project, built from showcase or local info.
 */
package app.catalog

data class ProjectMeta(
    val city: String,
    val region: String,
    val tagline: String?,
    val description: String?,
    val coverUrl: String?,
    val coverRes: String?,
    val landingUrl: String?,
    val sortOrder: Int
)
