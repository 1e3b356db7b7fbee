/*
 * Handles one step of a transform gesture on the shared zoom and offset states. It multiplies the
 * zoom by the step's factor and clamps the product, then either adds the pan delta to both offsets
 * or resets them.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.core.math.MathUtils;
import app.compose.LoweredCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ZoomPanUpdate implements Function4 {
    public final MutableState zoom;
    public final MutableState offsetX;
    public final MutableState offsetY;

    public ZoomPanUpdate(MutableState zoom, MutableState offsetX, MutableState offsetY) {
        this.zoom = zoom;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object centroid, Object pan, Object zoomChange, Object rotation) {
        Offset centroidInfo = (Offset) centroid;
        Offset panInfo = (Offset) pan;
        // The factor is relative to the previous step, so repeated steps multiply together.
        float zoomFactor = (Float) zoomChange;
        ((Float) rotation).getClass();
        // The clamp is applied to the product, e.g. 4 × 1.5 = 6 is stored as 5, and 1.2 × 0.8 =
        // 0.96 is stored as 1.
        // Zoom is kept between 1x and 5x
        zoom.setValue(MathUtils.clamp(((Number) zoom.getValue()).floatValue() * zoomFactor, 1.0F, 5.0F));
        // Reads back the stored, already clamped zoom, so the branch below sees the bounded value:
        // a product of 0.96 is read as 1 and resets the offsets.
        float currentZoom = ((Number) zoom.getValue()).floatValue();
        if (currentZoom > 1.0F) {
            float x = ((Number) offsetX.getValue()).floatValue();
            // Offsets add up the raw pan deltas without scaling by zoom and without a bound of
            // their own.
            offsetX.setValue(LoweredCalls.offsetX(panInfo) + x);
            float y = ((Number) offsetY.getValue()).floatValue();
            offsetY.setValue(LoweredCalls.offsetY(panInfo) + y);
        } else {
            // Panning is only possible while zoomed in
            offsetX.setValue(0.0F);
            // Both offsets return to zero together, so at 1x the content is always shown
            // unshifted.
            offsetY.setValue(0.0F);
        }
        return Unit.INSTANCE;
    }
}
