package app.catalog.ui

/**
 * The reported size comes straight from the measured child. paddingTop is applied only at
 * placement.
 */
class PaddingLayout(
    private val paddingTop: Float,
): Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val measureScope = p1 as z0.H_2
        val measurable = p2 as z0.E_2
        val placeable = measurable.b((p3 as W0.a_2).a)
        val width = placeable.a_3
        return measureScope.o(
            width,
            placeable.b,
            emptyMap(),
            PlaceableLayoutBlock(
                placeable,
                measureScope,
                paddingTop,
            ),
        )
    }
}
