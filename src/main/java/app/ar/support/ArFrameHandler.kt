package app.ar.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.ar.core.AugmentedImage
import com.google.ar.core.Frame
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.inverse
import dev.romainguy.kotlin.math.length
import dev.romainguy.kotlin.math.normalize
import dev.romainguy.kotlin.math.rotation
import io.github.sceneview.ar.arcore.getUpdatedAugmentedImages
import io.github.sceneview.ar.node.AnchorNode
import io.github.sceneview.math.toTransform
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import ooo.eristavi.client.ar.ARProjectConfig
import ooo.eristavi.client.ar.ArProjectViewModel

/**
 * Per-frame ARCore callback that pins the model to a tracked marker, updating its pose only once
 * 20 consecutive frames agree.
 */
internal class ArFrameHandler(
    private val frameState: MutableState<Frame?>,
    private val modelNodeState: MutableState<ModelNode?>,
    private val anchorNodeState: MutableState<AnchorNode?>,
    private val averager: OrientationAverager,
    private val anchorNodes: SnapshotStateList<Node>,
    private val viewModel: ArProjectViewModel
) : (Session, Frame) -> Unit {

    override fun invoke(session: Session, frame: Frame) {
        // Stored before any early return, so the latest frame is published even outside SITE mode.
        frameState.value = frame

        // Модель привязывается к маркеру только в режиме SITE
        if (viewModel.sceneType != ArSceneType.SITE) return

        val currentModelNode = modelNodeState.value ?: return

        // === Получаем отслеживаемые маркеры ===
        val augmentedImages = frame.getUpdatedAugmentedImages()
            .filter { it.trackingState == TrackingState.TRACKING }

        // === Предпочитаем маркер с FULL_TRACKING ===
        val trackedImage = augmentedImages.firstOrNull { it.trackingMethod == AugmentedImage.TrackingMethod.FULL_TRACKING }
            ?: augmentedImages.firstOrNull()
            ?: return

        // === Конфигурация маркера по имени изображения ===
        val marker = viewModel.markerImages.value.find { it.first.id == trackedImage.name }?.first ?: return

        // === Позиция маркера в мировом пространстве ===
        val poseMatrix = FloatArray(16)
        // ARCore writes the pose as a column-major 4x4 matrix starting at offset 0.
        trackedImage.centerPose.toMatrix(poseMatrix, 0)
        val markerWorld = poseMatrix.toTransform()

        //region
        fun ARProjectConfig.Marker.poseOffset(): Quaternion {
            // Missing rotation components default to 0, so a short array means no turn about that
            // axis.
            val rx = poseInModel.rotationDeg.getOrNull(0) ?: 0f
            val ry = poseInModel.rotationDeg.getOrNull(1) ?: 0f
            val rz = poseInModel.rotationDeg.getOrNull(2) ?: 0f

            val qx = Quaternion.fromAxisAngle(Float3(1f, 0f, 0f), rx)
            val qy = Quaternion.fromAxisAngle(Float3(0f, 1f, 0f), ry)
            val qz = Quaternion.fromAxisAngle(Float3(0f, 0f, 1f), rz)

            // Applied to a vector, Z turns first, then X, then Y; reordering changes the result
            // whenever several angles are set.
            return qy * qx * qz
        }

        // Применяем смещение к позе маркера
        val offsetMatrix = rotation(marker.poseOffset())
        // Column w holds the translation, so the marker offset in model space becomes a full rigid
        // transform.
        offsetMatrix.w.apply {
            x = marker.poseInModel.position.getOrNull(0) ?: 0f
            y = marker.poseInModel.position.getOrNull(1) ?: 0f
            z = marker.poseInModel.position.getOrNull(2) ?: 0f
        }

        // Wraps the difference into [-π, π]; e.g. 179° against -179° gives -2°, not 358°.
        fun shortestAngleDelta(current: Float, previous: Float): Float {
            val delta = atan2(
                sin(current - previous),
                cos(current - previous)
            )
            return delta
        }

        // The offset places the marker inside the model, so multiplying by its inverse gives the
        // model's world pose.
        val markerWorldWithOffset = markerWorld * inverse(offsetMatrix)
        //endregion

        /**
         * OrientationFilter
         */
        //region
        fun extractYawTransform(rotationMatrix: Mat4): Mat4 {
            // Получаем вектор направления Z (вперёд)
            val forward = rotationMatrix.z

            // Проецируем на плоскость XZ и вычисляем угол поворота
            val yaw = atan2(forward.x, forward.z) * 180f / PI.toFloat()

            // Строим кватернион, вращающий только вокруг оси Y
            val axisY = normalize(Float3(0f, 1f, 0f))

            // The yaw is kept only as an angle about Y, which drops pitch and roll. A forward
            // column of (1, 0, 0) gives 90°.
            val halfAngleRad = yaw * (PI.toFloat() / 180f) * 0.5f
            val quat = Quaternion(
                axisY.x * sin(halfAngleRad),
                axisY.y * sin(halfAngleRad),
                axisY.z * sin(halfAngleRad),
                cos(halfAngleRad)
            )

            val qMat = rotation(quat)

            // The translation is carried over unchanged; only the rotation is flattened to yaw.
            qMat.w.apply {
                x = rotationMatrix.w.x
                y = rotationMatrix.w.y
                z = rotationMatrix.w.z
            }

            return qMat
        }

        val yawPose = extractYawTransform(markerWorldWithOffset)

        // The first 20 poses go into samples and are averaged into centerRotation. After that,
        // only runs of large moves go into moveSamples.
        val center = averager.centerRotation
        val average = when {
            // первый yawPose – стартуем
            center == null -> {
                averager.samples += yawPose
                if (averager.samples.size >= 20) {
                    OrientationAverager.averageOrientation(averager.samples).also {
                        averager.samples.clear()
                        averager.centerRotation = it
                    }
                } else null
            }

            else -> {
                // текущее положение
                val curTrans   = yawPose.w
                val prevTrans  = center.w

                // Only translation is compared; pitch and roll were already removed by the yaw
                // extraction.
                val distance = length(curTrans.xyz - prevTrans.xyz)

                val angleDelta = abs(
                    shortestAngleDelta(
                        yawPose.z.x.let { atan2(it, yawPose.z.z) },
                        center.z.x.let { atan2(it, center.z.z) }
                    )
                )

                // крупный шаг = либо двинулся > 0.25 м, либо повернулся > 1.5°
                val bigMove = distance > 0.25f || angleDelta > 1.5f * (PI.toFloat() / 180f)
                if (bigMove) {
                    averager.moveSamples += yawPose
                    // ждём ещё N (=20) кадров устойчивости
                    if (averager.moveSamples.size >= 20) {
                        OrientationAverager.averageOrientation(averager.moveSamples).also {
                            averager.moveSamples.clear()
                            averager.centerRotation = it
                        }
                    } else null
                } else {
                    // маленькое смещение – просто игнорируем
                    averager.moveSamples.clear()
                    null
                }
            }
        } ?: averager.centerRotation.takeIf { anchorNodes.isEmpty() }

        /**
         * Работа с Anchor / ModelNode
         */
        //region
        fun resetModelScaleAndPosition() {
            // Clears leftover scale and offset before the node is reparented under the anchor.
            currentModelNode.scale = Float3(1f, 1f, 1f)

            currentModelNode.position = Float3(0f, 0f, 0f)
        }

        // === Обновление позы модели ===
        fun updateTransform(transform: Mat4) {
            // Применяем усреднённую позу к модели
            currentModelNode.worldTransform = transform

            // UI-обновления (выполняются и при первом набросе)
            viewModel.screenState.value = ArScreenState.READY
            // The hint is cleared on every pose update, including the first placement.
            viewModel.hint.value = null
        }

        // A null average means no new centre this frame. The model keeps its last pose, and the
        // hint only shows before the first centre exists. Until an anchor exists, the stored
        // centre is used again, so a frame whose anchor creation failed is retried on the next.
        if (average == null) {
            /* ───── баннер виден, но ещё не стабилен ───── */
            if (anchorNodes.isEmpty())
                viewModel.hint.value = "Баннер найден — держите его в кадре ещё пару секунд"
            return
        }
        /* ----- первое появление ----- */
        if (anchorNodes.isEmpty()) {
            // If anchor creation fails, the frame is dropped and the next frame tries again.
            val newAnchor =
                runCatching { trackedImage.createAnchor(trackedImage.centerPose) }
                    .getOrNull() ?: return
            val anchorNode = AnchorNode(currentModelNode.engine, newAnchor)
            resetModelScaleAndPosition()
            anchorNode.addChildNode(currentModelNode)
            anchorNodes += anchorNode
            anchorNodeState.value = anchorNode
        }

        // Runs only on frames where a new centre was computed, not on every tracked frame.
        updateTransform(average)
        //endregion
    }
}
