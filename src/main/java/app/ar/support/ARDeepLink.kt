/*
 * Holds the project slug and source token that DeepLinkParser builds from a project deep link.
 */
package app.ar.support

data class ARDeepLink(
    val projectSlug: String,
    val src: String,
)
