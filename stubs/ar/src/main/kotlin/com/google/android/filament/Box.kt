// Stand-in for Filament (com.google.android.filament), which no registry here serves: an axis-aligned box as
// a center and a half extent (three floats each), as Filament's Box holds it.
package com.google.android.filament

class Box(val center: FloatArray, val halfExtent: FloatArray) {
    constructor() : this(FloatArray(3), FloatArray(3))

    constructor(
        centerX: Float, centerY: Float, centerZ: Float,
        halfExtentX: Float, halfExtentY: Float, halfExtentZ: Float
    ) : this(floatArrayOf(centerX, centerY, centerZ), floatArrayOf(halfExtentX, halfExtentY, halfExtentZ))

    override fun toString() = "Box(center=${center.contentToString()}, halfExtent=${halfExtent.contentToString()})"
}
