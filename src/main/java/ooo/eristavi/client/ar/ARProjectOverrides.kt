package ooo.eristavi.client.ar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-project AR overrides.
 *
 *  Fields:
 *   - `enabled` whether AR is enabled for the project
 *   - `geo.northAzimuthDeg` optional north azimuth in degrees
 *   - `markers.<id>` is the pose of an image marker
 *   - `markerSettings.<id>` holds the marker's label, physical width,
 *     enabled flag, and image.
 */
@Serializable
data class ARProjectOverrides(
    val enabled: Boolean = true,
    val geo: Geo? = null,
    val markers: Map<String, Pose> = emptyMap(),
    val markerSettings: Map<String, MarkerSettings>? = null,
) {
    @Serializable
    data class Geo(
        val northAzimuthDeg: Double? = null,
    )

    /**
     * physicalWidthM has no default, so decoding a settings entry that omits it fails; every other
     * field may be left out.
     */
    @Serializable
    data class MarkerSettings(
        val label: String? = null,
        val physicalWidthM: Float,
        val enabled: Boolean = true,
        val image: String? = null,
    )

    /**
     * Rotation is read from the "rotation_deg" key, and no list length is enforced here.
     */
    @Serializable
    data class Pose(
        /** Marker position. */
        val position: List<Float>,
        /** Rotation in degrees. */
        @SerialName("rotation_deg") val rotationDeg: List<Float>,
    )
}
