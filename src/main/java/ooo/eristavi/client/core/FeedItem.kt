/*
 * Serializable feed entry: kind, date and title, with optional text, amount and photo count that
 * default to null.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class FeedItem(
    val id: String,
    val kind: String,
    val date: String,
    val title: String,
    val text: String? = null,
    val amount: Double? = null,
    val photos: Int? = null,
)
