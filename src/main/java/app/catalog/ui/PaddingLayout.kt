/*
 * Measures a single child with the incoming constraints and reports the child's own width and
 * height as the layout size. It then places the child through PlaceableLayoutBlock, shifted down
 * by paddingTop dp. The offset is not added to the reported height.
 */
package app.catalog.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class PaddingLayout(
    private val paddingTop: Float,
): Function3<Any, Any, Any, Any> {
    override fun invoke(scope: Any, child: Any, constraints: Any): Any {
        val measureScope = scope as MeasureScope
        val measurable = child as Measurable
        val placeable = measurable.measure(constraints as Constraints)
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
