package app.catalog.ui

// Per-index lambdas of lazy lists: action 6 yields the item's key, the others the null content type
fun IndexedItemAction(items: List<*>, action: Int, index: Int): Any? {
    when (action) {
        6 -> {
            val item = items[index]
            return projectKeySelector(item)
        }
        else -> {
            // An out-of-range index still throws here, even though only null is returned.
            items[index]
            return null
        }
    }
}
