/*
 * Acts as a function of a tap event and an optional node, reading the tap position once and
 * running two stages in order: window picking, then placement or deselection. Everything it
 * changes lives in Compose state holders passed in by the caller: the view model's selection and
 * screen state, the anchored node list and the current anchor node. Those writes are how the rest
 * of the UI learns the tap's outcome.
 */
package app.ar.support

import android.view.MotionEvent
import com.google.android.filament.Engine
import com.google.ar.core.Frame
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Float4
import io.github.sceneview.ar.arcore.createAnchorOrNull
import io.github.sceneview.ar.arcore.isValid
import io.github.sceneview.ar.node.ARCameraNode
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import ooo.eristavi.client.ar.ArProjectViewModel

/**
 * Handles a tap on the AR scene. Two outcomes:
 *
 * 1. The tap ray hits one of the placed window nodes in [placedModels]: the
 *    matching apartment becomes selected and selectedRoom gets the hit's room.
 *    The hit test is a ray vs axis-aligned-box slab test in each node's local space;
 *    the nearest hit wins.
 * 2. Otherwise, in tabletop mode, the model is anchored at the first valid ARCore hit,
 *    scaled to the configured height and turned towards the camera. In other modes
 *    the selection is cleared.
 */
internal class TabletopTapHandler(
    private val cameraNode: ARCameraNode,
    private val viewModel: ArProjectViewModel,
    private val anchoredNodes: androidx.compose.runtime.snapshots.SnapshotStateList<Node>,
    private val engine: Engine,
    private val placedModels: androidx.compose.runtime.MutableState<List<ArRenderableEntry>>,
    private val tabletopModel: androidx.compose.runtime.MutableState<ModelNode?>,
    private val frameState: androidx.compose.runtime.MutableState<Frame?>,
    private val anchorNode: androidx.compose.runtime.MutableState<AnchorNode?>,
) : (MotionEvent, Node?) -> Unit {
    override fun invoke(motionEvent: MotionEvent, node: Node?) {
        val tapX = motionEvent.x
        val tapY = motionEvent.y
        var hitWindow: ARWindowKey? = null
        val entries = placedModels.value
        if (entries.isNotEmpty()) {
            // If the camera cannot build a ray and throws, picking is skipped and the tap falls
            // through to placement or deselection.
            val ray = runCatching { cameraNode.screenPointToRay(tapX, tapY) }.getOrNull()
            if (ray != null) {
                val rayOriginX = ray.origin.x
                val rayOriginY = ray.origin.y
                val rayOriginZ = ray.origin.z
                val rayDirX = ray.direction.x
                val rayDirY = ray.direction.y
                val rayDirZ = ray.direction.z
                // Nearest entry distance so far; a later entry wins only when strictly nearer, so
                // ties keep the earlier entry.
                var bestT = Float.MAX_VALUE
                for (entry in entries) {
                    // The box lives in the node's local space, so the ray is moved there instead.
                    // A w of 1 lets the origin take the translation, and a w of 0 makes the
                    // direction take only rotation and scale.
                    val inverseTransform = dev.romainguy.kotlin.math.inverse(entry.renderableNode.worldTransform)
                    val localRayOrigin = inverseTransform.times(Float4(rayOriginX, rayOriginY, rayOriginZ, 1.0f))
                    val localOriginX = localRayOrigin.x
                    val localOriginY = localRayOrigin.y
                    val localOriginZ = localRayOrigin.z
                    val localRayDirection = inverseTransform.times(Float4(rayDirX, rayDirY, rayDirZ, 0.0f))
                    val localDirX = localRayDirection.x
                    val localDirY = localRayDirection.y
                    val localDirZ = localRayDirection.z
                    val aabb = entry.renderableNode.axisAlignedBoundingBox
                    val center = aabb.center
                    val halfExtent = aabb.halfExtent
                    val aabbCenterX = center[0]
                    val aabbCenterY = center[1]
                    val aabbCenterZ = center[2]
                    val halfX = halfExtent[0]
                    val halfY = halfExtent[1]
                    val halfZ = halfExtent[2]
                    // Each face is pushed out by 0.01 local units, so flat boxes still catch taps.
                    // For example, a center x of 0 with a half extent of 0.5 gives a slab from
                    // -0.51 to 0.51.
                    val minX = aabbCenterX - halfX - 0.01f
                    val maxX = aabbCenterX + halfX + 0.01f
                    val minY = aabbCenterY - halfY - 0.01f
                    val maxY = aabbCenterY + halfY + 0.01f
                    val minZ = aabbCenterZ - halfZ - 0.01f
                    val maxZ = aabbCenterZ + halfZ + 0.01f
                    val originCoords = floatArrayOf(localOriginX, localOriginY, localOriginZ)
                    val dirCoords = floatArrayOf(localDirX, localDirY, localDirZ)
                    var missed = false
                    // Because tMin starts at 0, boxes wholly behind the camera miss, and a ray
                    // starting inside a box hits at t = 0.
                    var tMin = 0.0f
                    var tMax = Float.MAX_VALUE
                    for (axisIndex in 0 until 3) {
                        val axisMin = floatArrayOf(minX, minY, minZ)[axisIndex]
                        val axisMax = floatArrayOf(maxX, maxY, maxZ)[axisIndex]
                        // A near-zero direction component means the ray runs parallel to this
                        // slab, so it hits only if the origin already lies between the two faces;
                        // this also avoids dividing by almost zero.
                        if (abs(dirCoords[axisIndex]) < 1.0E-6f) {
                            if (originCoords[axisIndex] < axisMin || originCoords[axisIndex] > axisMax) {
                                missed = true
                                break
                            }
                        } else {
                            // For example, with origin 0, direction 2 and a slab from 1 to 3, t1
                            // is 0.5 and t2 is 1.5; a negative direction swaps which value is the
                            // near one.
                            val t1 = (axisMin - originCoords[axisIndex]) / dirCoords[axisIndex]
                            val t2 = (axisMax - originCoords[axisIndex]) / dirCoords[axisIndex]
                            val nearT = if (t1 > t2) t2 else t1
                            val farT = if (t1 > t2) t1 else t2
                            tMin = max(tMin, nearT)
                            tMax = min(tMax, farT)
                            if (tMin > tMax) {
                                missed = true
                                break
                            }
                        }
                    }
                    // The local direction is never renormalized, so tMin stays a parameter of the
                    // world ray and can be compared across nodes.
                    val hitT = if (missed) null else tMin
                    if (hitT != null && hitT < bestT) {
                        bestT = hitT
                        hitWindow = entry.windowKey
                    }
                }
            }
        }
        if (hitWindow != null) {
            val apartment = viewModel.apartmentsByNumber[hitWindow.apartmentNumber]
            // A window whose apartment number is not in apartmentsByNumber changes nothing, but the
            // tap still ends here without placing the model.
            if (apartment != null) {
                viewModel.selectedApartment.value = apartment
                viewModel.selectedRoom.value = hitWindow.room
            }
            return
        }
        if (viewModel.sceneType == ArSceneType.TABLETOP) {
            val tableModel = tabletopModel.value
            // No frame yet, or no hit accepted by isValid with depthPoint and point set to false,
            // leaves the anchor null and ends the tap.
            val hitResult = frameState.value?.hitTest(motionEvent.x, motionEvent.y)
                ?.firstOrNull { it.isValid(depthPoint = false, point = false) }
            val anchor = hitResult?.createAnchorOrNull()
            if (tableModel == null || anchor == null) {
                // An anchor made before the model has loaded is let go, so it isn't tracked on.
                anchor?.detach()
                return
            }
            // Falls back to 0.45 when the config, its tabletop section or the height is absent.
            val tabletopHeight = viewModel.projectConfig?.tabletop?.targetHeightM ?: 0.45f

            // Only one placement is kept: the previous anchor is released and the anchored list is
            // emptied before the new node is built.
            anchorNode.value?.detachAnchor()
            anchoredNodes.clear()
            val newAnchorNode = AnchorNode(engine, anchor)

            tableModel.scale = Float3(1.0f, 1.0f, 1.0f)
            tableModel.position = Float3(0.0f, 0.0f, 0.0f)
            val modelHeight = tableModel.extents.y
            // The 0.001 floor keeps a zero-height model from dividing by zero.
            val safeModelHeight = max(modelHeight, 0.001f)
            // For example, a model 0.9 tall with a target of 0.45 gives a uniform factor of 0.5.
            val scaleFactor = tabletopHeight / safeModelHeight
            tableModel.scale = Float3(scaleFactor, scaleFactor, scaleFactor)
            tableModel.centerOrigin(Float3(0.0f, -1.0f, 0.0f))
            newAnchorNode.addChildNode(tableModel)

            // Turn the model around Y so that it faces the camera.
            val cameraPos = cameraNode.worldPosition
            val anchorPos = newAnchorNode.worldPosition
            val dx = cameraPos.x - anchorPos.x
            val dz = cameraPos.z - anchorPos.z
            // atan2(dx, dz) measures the heading from +Z toward +X. A camera along +X from the
            // anchor gives dx 1, dz 0 and a yaw of 90 degrees, and height difference plays no
            // part.
            val yawDeg = Math.toDegrees(atan2(dx, dz).toDouble()).toFloat()
            tableModel.rotation = Float3(0.0f, yawDeg, 0.0f)

            tableModel.isEditable = true
            tableModel.isPositionEditable = true
            tableModel.editableScaleRange = 0.25f..3.0f
            // The new node is both listed for the scene and stored so that the next placement can
            // detach its anchor.
            anchoredNodes.add(newAnchorNode)
            anchorNode.value = newAnchorNode
            viewModel.screenState.value = ArScreenState.TABLETOP_ANCHORED
        } else {
            // Outside tabletop mode, a tap that misses every window clears both the apartment and
            // the room.
            viewModel.selectedApartment.value = null
            viewModel.selectedRoom.value = null
        }
    }
}
