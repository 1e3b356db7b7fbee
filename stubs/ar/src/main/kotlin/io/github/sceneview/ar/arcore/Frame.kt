// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its ARCore Frame helpers.
package io.github.sceneview.ar.arcore

import com.google.ar.core.AugmentedImage
import com.google.ar.core.Frame

/** The augmented images whose state changed in this frame. */
fun Frame.getUpdatedAugmentedImages(): List<AugmentedImage> =
    getUpdatedTrackables(AugmentedImage::class.java)?.toList() ?: emptyList()
