// Stand-in for kotlin-math (dev.romainguy.kotlin.math), which no registry here serves: a small replacement
// that does the real vector math, with the library's public names. Only what the project's code (and the
// other stand-ins) call.
package dev.romainguy.kotlin.math

import kotlin.math.sqrt

/** Names a vector component (x/r/s, y/g/t, z/b/p, w/a/q). */
enum class VectorComponent {
    X, Y, Z, W,
    R, G, B, A,
    S, T, P, Q
}

data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f) {
    constructor(v: Float) : this(v, v, v)

    operator fun get(index: VectorComponent): Float = when (index) {
        VectorComponent.X, VectorComponent.R, VectorComponent.S -> x
        VectorComponent.Y, VectorComponent.G, VectorComponent.T -> y
        VectorComponent.Z, VectorComponent.B, VectorComponent.P -> z
        else -> throw IllegalArgumentException("index must be X, Y or Z")
    }

    operator fun unaryMinus() = Float3(-x, -y, -z)
    operator fun plus(v: Float3) = Float3(x + v.x, y + v.y, z + v.z)
    operator fun minus(v: Float3) = Float3(x - v.x, y - v.y, z - v.z)
    /** Component-wise product. */
    operator fun times(v: Float3) = Float3(x * v.x, y * v.y, z * v.z)
    operator fun times(v: Float) = Float3(x * v, y * v, z * v)
    operator fun div(v: Float) = Float3(x / v, y / v, z / v)
}

data class Float4(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f, var w: Float = 0.0f) {
    constructor(v: Float3, w: Float = 0.0f) : this(v.x, v.y, v.z, w)

    var xyz: Float3
        get() = Float3(x, y, z)
        set(value) {
            x = value.x
            y = value.y
            z = value.z
        }

    operator fun plus(v: Float4) = Float4(x + v.x, y + v.y, z + v.z, w + v.w)
    operator fun times(v: Float) = Float4(x * v, y * v, z * v, w * v)
}

fun dot(a: Float3, b: Float3) = a.x * b.x + a.y * b.y + a.z * b.z

fun length(v: Float3) = sqrt(dot(v, v))

fun normalize(v: Float3): Float3 {
    val l = 1.0f / length(v)
    return Float3(v.x * l, v.y * l, v.z * l)
}

fun min(a: Float3, b: Float3) = Float3(minOf(a.x, b.x), minOf(a.y, b.y), minOf(a.z, b.z))

fun max(a: Float3, b: Float3) = Float3(maxOf(a.x, b.x), maxOf(a.y, b.y), maxOf(a.z, b.z))
