/*
 * Serializable wrapper for an object whose one required "items" field lists FeedItem entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ItemsResponseFeed(val items: List<FeedItem>)
