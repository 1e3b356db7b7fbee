// Stand-in for SceneView (io.github.sceneview), which no registry here serves: a ray from an origin along a
// direction (normalised here, as SceneView's Ray does).
package io.github.sceneview.collision

import kotlin.math.sqrt

class Ray(origin: Vector3, direction: Vector3) {
    val origin = Vector3(origin.x, origin.y, origin.z)
    val direction: Vector3 = run {
        // A zero direction gives NaN components here, where SceneView's Vector3.normalized turns
        // it into a zero vector.
        val l = sqrt(direction.x * direction.x + direction.y * direction.y + direction.z * direction.z)
        Vector3(direction.x / l, direction.y / l, direction.z / l)
    }
}
