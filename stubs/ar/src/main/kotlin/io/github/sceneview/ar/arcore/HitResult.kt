// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its ARCore HitResult helpers.
package io.github.sceneview.ar.arcore

import com.google.ar.core.Anchor
import com.google.ar.core.DepthPoint
import com.google.ar.core.HitResult
import com.google.ar.core.InstantPlacementPoint
import com.google.ar.core.Plane
import com.google.ar.core.Point
import com.google.ar.core.TrackingState

/**
 * Whether the hit is on a kind of trackable that is asked for: a plane of one of [planeTypes] (inside its
 * polygon when [planePoseInPolygon]), a feature point (when [point], with one of [pointOrientationModes]),
 * a depth point (when [depthPoint]) or an instant placement point (when [instantPlacementPoint]); and whose
 * trackable is in one of [trackingStates].
 */
fun HitResult.isValid(
    planeTypes: Set<Plane.Type> = Plane.Type.values().toSet(),
    point: Boolean = true,
    depthPoint: Boolean = true,
    instantPlacementPoint: Boolean = true,
    trackingStates: Set<TrackingState> = setOf(TrackingState.TRACKING),
    pointOrientationModes: Set<Point.OrientationMode> = setOf(Point.OrientationMode.ESTIMATED_SURFACE_NORMAL),
    planePoseInPolygon: Boolean = true
): Boolean {
    val trackable = trackable ?: return false
    if (trackable.trackingState !in trackingStates) return false
    return when (trackable) {
        is Plane -> trackable.type in planeTypes && (!planePoseInPolygon || trackable.isPoseInPolygon(hitPose))
        is Point -> point && trackable.orientationMode in pointOrientationModes
        is DepthPoint -> depthPoint
        is InstantPlacementPoint -> instantPlacementPoint
        else -> false
    }
}

/** An anchor at the hit, or null when ARCore refuses one (not tracking, paused, too many anchors…). */
fun HitResult.createAnchorOrNull(): Anchor? = try {
    createAnchor()
} catch (e: Exception) {
    null
}
