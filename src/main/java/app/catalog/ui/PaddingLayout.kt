package app.catalog.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * The reported size comes straight from the measured child. paddingTop is applied only at
 * placement.
 */
class PaddingLayout(
    private val paddingTop: Float,
): Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val measureScope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val placeable = measurable.measure(p3 as Constraints)
        val width = placeable.width
        return measureScope.layout(
            width,
            placeable.height,
            emptyMap(),
            PlaceableLayoutBlock(
                placeable,
                measureScope,
                paddingTop,
            ) as Placeable.PlacementScope.() -> Unit,
        )
    }
}
