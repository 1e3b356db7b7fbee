// Stand-in for the device side of ARCore (com.google.ar.core), which these machines lack: the session and its config,
// frames with tracked images and hits, anchors and planes, as a phone hands them to the AR view. The launcher (the
// start command) and the app's tests run with com.google.ar.core instrumented by Robolectric, so ARCore's native
// calls do nothing; ShadowAugmentedImageDatabase records the images the app puts in its database.
package com.google.ar.core

import android.graphics.Bitmap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

class TestSession(private val depthSupported: Boolean = true) : Session() {
    /**
     * Every depth mode gets the same answer, taken from the constructor flag, where a real session
     * answers from what the device supports.
     */
    override fun isDepthModeSupported(mode: Config.DepthMode): Boolean = depthSupported
}

class TestConfig : Config() {
    private lateinit var database: AugmentedImageDatabase
    private var depth = DepthMode.DISABLED
    private var light = LightEstimationMode.DISABLED
    private var focus = FocusMode.FIXED

    override fun setAugmentedImageDatabase(database: AugmentedImageDatabase): Config = apply { this.database = database }
    override fun getAugmentedImageDatabase(): AugmentedImageDatabase = database
    override fun setDepthMode(mode: DepthMode): Config = apply { depth = mode }
    override fun getDepthMode(): DepthMode = depth
    override fun setLightEstimationMode(mode: LightEstimationMode): Config = apply { light = mode }
    override fun getLightEstimationMode(): LightEstimationMode = light
    override fun setFocusMode(mode: FocusMode): Config = apply { focus = mode }
    override fun getFocusMode(): FocusMode = focus
}

class TestAnchor(private val pose: Pose) : Anchor() {
    var detached = false
    override fun getPose(): Pose = pose
    override fun getTrackingState(): TrackingState = if (detached) TrackingState.STOPPED else TrackingState.TRACKING
    override fun detach() {
        detached = true
    }
}

/** A marker ARCore recognised: [name] is the id the app gave the image. */
open class TestAugmentedImage(
    session: Session,
    private val name: String,
    var pose: Pose,
    var method: TrackingMethod = TrackingMethod.FULL_TRACKING,
) : AugmentedImage(0L, session) {
    override fun getName(): String = name
    override fun getCenterPose(): Pose = pose
    override fun getTrackingMethod(): TrackingMethod = method
    /**
     * Always TRACKING whatever the method field says, where ARCore on a phone moves an image
     * between tracking states.
     */
    override fun getTrackingState(): TrackingState = TrackingState.TRACKING
    override fun createAnchor(pose: Pose): Anchor = TestAnchor(pose)
}

/** A table top. */
class TestPlane : Plane() {
    override fun getType(): Type = Type.HORIZONTAL_UPWARD_FACING
    override fun getTrackingState(): TrackingState = TrackingState.TRACKING
    /**
     * Every pose counts as inside, where ARCore tests it against the plane's detected polygon.
     */
    override fun isPoseInPolygon(pose: Pose?): Boolean = true
}

class TestHitResult(private val trackable: Trackable, private val pose: Pose) : HitResult() {
    override fun getTrackable(): Trackable = trackable
    override fun getHitPose(): Pose = pose
    override fun createAnchor(): Anchor = TestAnchor(pose)
}

/** One camera frame: the augmented images updated in it and what a hit test anywhere on screen finds. */
class TestFrame(private val images: List<AugmentedImage> = emptyList(), private val hits: List<HitResult> = emptyList()) : Frame() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Trackable?> getUpdatedTrackables(filterType: Class<T>?): Collection<T> =
        images.filter { filterType!!.isInstance(it) } as Collection<T>

    /**
     * The same hits for every screen point, where ARCore casts a ray from that point.
     */
    override fun hitTest(xPx: Float, yPx: Float): List<HitResult> = hits
}

@Implements(AugmentedImageDatabase::class)
class ShadowAugmentedImageDatabase {
    @RealObject
    lateinit var database: AugmentedImageDatabase

    @Implementation
    fun addImage(name: String, bitmap: Bitmap, widthInMeters: Float): Int {
        val images = added.getOrPut(database) { mutableListOf() }
        images += name to widthInMeters
        return images.size - 1
    }

    companion object {
        /** Per database: the (image name, physical width) pairs added to it. */
        val added = HashMap<AugmentedImageDatabase, MutableList<Pair<String, Float>>>()
    }
}
