/*
 * Holds a document kind code with its title and hint text.
 */
package app.catalog.ui

data class DocKind(
    val kind: String,
    val title: String,
    val hint: String,
)
