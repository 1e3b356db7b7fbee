// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its ARCore Pose helpers.
package io.github.sceneview.ar.arcore

import com.google.ar.core.Pose
import io.github.sceneview.math.Transform
import io.github.sceneview.math.toTransform

/** The pose as a transform (ARCore writes it column-major). */
val Pose.transform: Transform
    get() = FloatArray(16).also { toMatrix(it, 0) }.toTransform()
