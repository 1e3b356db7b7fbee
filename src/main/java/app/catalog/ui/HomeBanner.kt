/*
 * Holds banner texts, an optional image and a crane flag.
 */
package app.catalog.ui

data class HomeBanner(
    val title: String,
    val subtitle: String,
    val image: String?,
    val isCrane: Boolean,
)
