package app.catalog.ui

class PlaceableLayoutBlock(
    private val placeable: z0.O_2,
    private val measureScope: z0.H_2,
    private val paddingTop: Float,
) : Function1<Any, Any> {
    override fun invoke(p0: Any) : Unit {
        val placementScope = p0 as z0.N_2
        // paddingTop goes through measureScope.p before it is used as the y offset. x is always 0.
        val top = this.measureScope.p(paddingTop)
        z0.N_2.d(placementScope, placeable, 0, top)
        return Unit
    }
}
