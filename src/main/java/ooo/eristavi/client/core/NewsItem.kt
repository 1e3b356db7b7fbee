/*
 * Serializable news entry; all four string fields are required when decoding.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
data class NewsItem(
    val id: String,
    val date: String,
    val title: String,
    val text: String,
)
