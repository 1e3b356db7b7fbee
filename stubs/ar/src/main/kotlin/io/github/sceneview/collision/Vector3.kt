// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the collision package's vector,
// with public x, y, z fields as SceneView's (Sceneform-derived) Vector3 has.
package io.github.sceneview.collision

class Vector3(@JvmField var x: Float = 0.0f, @JvmField var y: Float = 0.0f, @JvmField var z: Float = 0.0f) {
    override fun toString() = "[x=$x, y=$y, z=$z]"
}
