/*
 * Maps an item to its id for use as a lazy-list key. An item of another type than its kind expects
 * throws ClassCastException, and ids must not repeat within one list.
 */
package app.ui.common

import ooo.eristavi.client.core.FeedItem
import ooo.eristavi.client.core.NewsItem
import ooo.eristavi.client.core.Payment

/** The lazy-list key of a cabinet row by kind: 15 a payment, 16 a feed item, 17 a news item (their ids). */
class ListKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        15 -> (item as Payment).id
        16 -> (item as FeedItem).id
        else -> (item as NewsItem).id
    }
}
