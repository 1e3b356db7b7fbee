/*
 * Holds the plan dialog's body as a composable lambda property built from the dismiss callback,
 * the project and the flat. The zoom and the two offsets live in remembered float states.
 * ZoomPanUpdate receives those holders from the transform-gesture detector, and graphicsLayer
 * reads them back, so each gesture step redraws the plan scaled and moved. The close text sits
 * over everything at the top-right of the backdrop.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import apartments.ApartmentPlan
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

/**
 * The flat screen's plan dialog: the plan on a dark backdrop, pinch-zoomed and panned through ZoomPanUpdate, and a
 * close button. kind is the lambda's slot in the lowered code and picks nothing.
 */
internal class ApartmentDetailDialogContent(
    private val onDismiss: () -> Unit,
    private val project: CatalogProject,
    private val apartment: CatalogApartment,
    private val kind: Int,
) {
    val content: @Composable () -> Unit = {
        val zoom = remember { mutableFloatStateOf(1f) }
        val offsetX = remember { mutableFloatStateOf(0f) }
        val offsetY = remember { mutableFloatStateOf(0f) }
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.9f)), contentAlignment = Alignment.Center) {
            Box(
                Modifier
                    .pointerInput(Unit) { detectTransformGestures(onGesture = ZoomPanUpdate(zoom, offsetX, offsetY) as (Offset, Offset, Float, Float) -> Unit) }
                    .graphicsLayer(
                        scaleX = zoom.floatValue,
                        scaleY = zoom.floatValue,
                        translationX = offsetX.floatValue,
                        translationY = offsetY.floatValue,
                    ),
            ) {
                ApartmentPlan.showApartment(project, apartment, 420f, currentComposer, 0)
            }
            // Declared after the plan box, so it draws above the zoomed plan and receives taps
            // first at any scale.
            Text(
                "Закрыть",
                modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).clickable(onClick = onDismiss),
                color = Color.White,
            )
        }
    }
}
