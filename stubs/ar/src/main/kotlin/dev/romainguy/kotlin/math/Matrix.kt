// Stand-in for kotlin-math (dev.romainguy.kotlin.math), which no registry here serves: a small replacement
// that does the real matrix math, with the library's public names. Matrices are column-major: x, y, z and w
// are the columns, w holds the translation. Only what the project's code (and the other stand-ins) call.
package dev.romainguy.kotlin.math

import kotlin.math.abs
import kotlin.math.sqrt

/** The order in which Euler angles are applied: yaw about the first axis, then pitch, then roll. */
enum class RotationsOrder(
    val yaw: VectorComponent,
    val pitch: VectorComponent,
    val roll: VectorComponent
) {
    XYZ(VectorComponent.X, VectorComponent.Y, VectorComponent.Z),
    XZY(VectorComponent.X, VectorComponent.Z, VectorComponent.Y),
    YXZ(VectorComponent.Y, VectorComponent.X, VectorComponent.Z),
    YZX(VectorComponent.Y, VectorComponent.Z, VectorComponent.X),
    ZXY(VectorComponent.Z, VectorComponent.X, VectorComponent.Y),
    ZYX(VectorComponent.Z, VectorComponent.Y, VectorComponent.X);
}

/**
 * Only the two times operators and identity are here; kotlin-math's Mat4 also has plus, minus,
 * indexing and more.
 */
data class Mat4(
    var x: Float4 = Float4(x = 1.0f),
    var y: Float4 = Float4(y = 1.0f),
    var z: Float4 = Float4(z = 1.0f),
    var w: Float4 = Float4(w = 1.0f)
) {
    operator fun times(v: Float4): Float4 = x * v.x + y * v.y + z * v.z + w * v.w

    operator fun times(m: Mat4) = Mat4(this * m.x, this * m.y, this * m.z, this * m.w)

    companion object {
        fun identity() = Mat4()
    }
}

fun translation(t: Float3) = Mat4(w = Float4(t, 1.0f))

fun scale(s: Float3) = Mat4(Float4(x = s.x), Float4(y = s.y), Float4(z = s.z))

/** The rotation matrix of a quaternion (normalised first). */
fun rotation(quaternion: Quaternion): Mat4 {
    val n = normalize(quaternion)
    val xx = n.x * n.x
    val yy = n.y * n.y
    val zz = n.z * n.z
    val xy = n.x * n.y
    val xz = n.x * n.z
    val yz = n.y * n.z
    val xw = n.x * n.w
    val yw = n.y * n.w
    val zw = n.z * n.w
    return Mat4(
        Float4(1.0f - 2.0f * (yy + zz), 2.0f * (xy + zw), 2.0f * (xz - yw), 0.0f),
        Float4(2.0f * (xy - zw), 1.0f - 2.0f * (xx + zz), 2.0f * (yz + xw), 0.0f),
        Float4(2.0f * (xz + yw), 2.0f * (yz - xw), 1.0f - 2.0f * (xx + yy), 0.0f),
        Float4(0.0f, 0.0f, 0.0f, 1.0f)
    )
}

/** The rotation part of m (its upper 3x3, assumed orthonormal) as a unit quaternion. */
fun quaternion(m: Mat4): Quaternion {
    val trace = m.x.x + m.y.y + m.z.z
    return when {
        trace > 0.0f -> {
            val s = sqrt(trace + 1.0f) * 2.0f
            Quaternion((m.y.z - m.z.y) / s, (m.z.x - m.x.z) / s, (m.x.y - m.y.x) / s, 0.25f * s)
        }
        m.x.x > m.y.y && m.x.x > m.z.z -> {
            val s = sqrt(1.0f + m.x.x - m.y.y - m.z.z) * 2.0f
            Quaternion(0.25f * s, (m.y.x + m.x.y) / s, (m.z.x + m.x.z) / s, (m.y.z - m.z.y) / s)
        }
        m.y.y > m.z.z -> {
            val s = sqrt(1.0f + m.y.y - m.x.x - m.z.z) * 2.0f
            Quaternion((m.y.x + m.x.y) / s, 0.25f * s, (m.z.y + m.y.z) / s, (m.z.x - m.x.z) / s)
        }
        else -> {
            val s = sqrt(1.0f + m.z.z - m.x.x - m.y.y) * 2.0f
            Quaternion((m.z.x + m.x.z) / s, (m.z.y + m.y.z) / s, 0.25f * s, (m.x.y - m.y.x) / s)
        }
    }.let { normalize(it) }
}

/**
 * The inverse of m (Gauss-Jordan elimination with partial pivoting, in double precision). A singular matrix
 * gives NaN everywhere, as a division by its zero determinant would.
 */
fun inverse(m: Mat4): Mat4 {
    // a[row][col] for the left half, identity on the right.
    val cols = arrayOf(m.x, m.y, m.z, m.w)
    val a = Array(4) { r ->
        DoubleArray(8) { c ->
            if (c < 4) {
                val col = cols[c]
                when (r) {
                    0 -> col.x
                    1 -> col.y
                    2 -> col.z
                    else -> col.w
                }.toDouble()
            } else if (c - 4 == r) 1.0 else 0.0
        }
    }
    for (pivotCol in 0 until 4) {
        var pivotRow = pivotCol
        for (r in pivotCol + 1 until 4) {
            if (abs(a[r][pivotCol]) > abs(a[pivotRow][pivotCol])) pivotRow = r
        }
        val pivot = a[pivotRow][pivotCol]
        if (pivot == 0.0) {
            fun nan() = Float4(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
            return Mat4(nan(), nan(), nan(), nan())
        }
        if (pivotRow != pivotCol) {
            val tmp = a[pivotRow]; a[pivotRow] = a[pivotCol]; a[pivotCol] = tmp
        }
        val row = a[pivotCol]
        for (c in 0 until 8) row[c] /= pivot
        for (r in 0 until 4) {
            if (r == pivotCol) continue
            val f = a[r][pivotCol]
            if (f != 0.0) for (c in 0 until 8) a[r][c] -= f * row[c]
        }
    }
    fun column(c: Int) = Float4(
        a[0][c + 4].toFloat(), a[1][c + 4].toFloat(), a[2][c + 4].toFloat(), a[3][c + 4].toFloat()
    )
    return Mat4(column(0), column(1), column(2), column(3))
}
