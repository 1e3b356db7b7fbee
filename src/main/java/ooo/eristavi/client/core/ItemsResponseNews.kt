/*
 * Serializable wrapper for an object whose one required "items" field lists NewsItem entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ItemsResponseNews(val items: List<NewsItem>)
