package app.catalog.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class PlaceableLayoutBlock(
    private val placeable: Placeable,
    private val measureScope: MeasureScope,
    private val paddingTop: Float,
) : Function1<Any, Any> {
    override fun invoke(scope: Any) : Unit {
        val placementScope = scope as Placeable.PlacementScope
        // paddingTop goes through measureScope.roundToPx before it is used as the y offset. x is always 0.
        val top = this.measureScope.run { Dp(paddingTop).roundToPx() }
        placementScope.run { placeable.place(0, top) }
        return Unit
    }
}
