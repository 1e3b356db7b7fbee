// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its math names over
// kotlin-math. Transforms are column-major Mat4s (translation in the w column).
package io.github.sceneview.math

import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Float4
import dev.romainguy.kotlin.math.Mat4
import dev.romainguy.kotlin.math.Quaternion
import kotlin.math.asin
import kotlin.math.atan2

typealias Position = Float3
typealias Rotation = Float3
typealias Scale = Float3
typealias Size = Float3
typealias Transform = Mat4

/** A transform from 16 floats in column-major order (as ARCore's Pose.toMatrix and OpenGL write them). */
fun FloatArray.toTransform(): Transform = Transform(
    Float4(this[0], this[1], this[2], this[3]),
    Float4(this[4], this[5], this[6], this[7]),
    Float4(this[8], this[9], this[10], this[11]),
    Float4(this[12], this[13], this[14], this[15])
)

/** Euler angles in degrees of [q] in the ZYX order that Quaternion.fromEuler uses by default. */
internal fun eulerAngles(q: Quaternion): Rotation {
    val roll = atan2(2.0f * (q.w * q.x + q.y * q.z), 1.0f - 2.0f * (q.x * q.x + q.y * q.y))
    val pitch = asin((2.0f * (q.w * q.y - q.z * q.x)).coerceIn(-1.0f, 1.0f))
    val yaw = atan2(2.0f * (q.w * q.z + q.x * q.y), 1.0f - 2.0f * (q.y * q.y + q.z * q.z))
    return Rotation(Math.toDegrees(roll.toDouble()).toFloat(), Math.toDegrees(pitch.toDouble()).toFloat(),
        Math.toDegrees(yaw.toDouble()).toFloat())
}
