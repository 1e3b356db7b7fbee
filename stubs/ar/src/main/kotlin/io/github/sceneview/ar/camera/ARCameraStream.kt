// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the AR camera feed's stream.
// It shows no camera image; it keeps the settings the project's code makes.
package io.github.sceneview.ar.camera

import com.google.android.filament.Engine

/**
 * Here the flag is only stored; SceneView's stream occludes with it.
 */
class ARCameraStream(val engine: Engine) {
    /** Whether real-world depth hides virtual content behind it. */
    var isDepthOcclusionEnabled = false
}
