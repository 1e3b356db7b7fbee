// Stand-in for kotlin-math (dev.romainguy.kotlin.math), which no registry here serves: a small replacement
// that does the real quaternion math, with the library's public names. Angles are in degrees. Only what the
// project's code (and the other stand-ins) call.
package dev.romainguy.kotlin.math

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

data class Quaternion(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 1.0f) {
    constructor(v: Float3, w: Float = 0.0f) : this(v.x, v.y, v.z, w)

    /** Hamilton product: applied to a vector, q is applied first, then this. */
    operator fun times(q: Quaternion) = Quaternion(
        w * q.x + x * q.w + y * q.z - z * q.y,
        w * q.y - x * q.z + y * q.w + z * q.x,
        w * q.z + x * q.y - y * q.x + z * q.w,
        w * q.w - x * q.x - y * q.y - z * q.z
    )

    companion object {
        /** A rotation of [angle] degrees about [axis] (normalised first). */
        fun fromAxisAngle(axis: Float3, angle: Float): Quaternion {
            val half = angle * DEG_TO_RAD * 0.5f
            val n = normalize(axis)
            val s = sin(half)
            return Quaternion(n.x * s, n.y * s, n.z * s, cos(half))
        }

        /**
         * A rotation from Euler angles in degrees, d[order.yaw] about the yaw axis, then d[order.pitch] and
         * d[order.roll]: q = q(yaw) * q(pitch) * q(roll), so applied to a vector the roll turns first.
         */
        fun fromEuler(d: Float3, order: RotationsOrder = RotationsOrder.ZYX): Quaternion =
            fromAxisAngle(axis(order.yaw), d[order.yaw]) *
                fromAxisAngle(axis(order.pitch), d[order.pitch]) *
                fromAxisAngle(axis(order.roll), d[order.roll])

        private fun axis(c: VectorComponent) = when (c) {
            VectorComponent.X -> Float3(1.0f, 0.0f, 0.0f)
            VectorComponent.Y -> Float3(0.0f, 1.0f, 0.0f)
            else -> Float3(0.0f, 0.0f, 1.0f)
        }
    }
}

private const val DEG_TO_RAD = (Math.PI / 180.0).toFloat()

fun dot(a: Quaternion, b: Quaternion) = a.x * b.x + a.y * b.y + a.z * b.z + a.w * b.w

fun length(q: Quaternion) = sqrt(dot(q, q))

fun normalize(q: Quaternion): Quaternion {
    val l = 1.0f / length(q)
    return Quaternion(q.x * l, q.y * l, q.z * l, q.w * l)
}
