/*
 * Holds an AR project's settings as nested serializable records for kotlinx.serialization; fields
 * with defaults may be missing from the input, and the rest must be present.
 */
package ooo.eristavi.client.ar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ARProjectConfig(
    val project: String,
    val projectName: String,
    val enabled: Boolean = true,
    val model: Model,
    val tabletop: Tabletop = Tabletop(),
    val markers: List<Marker> = emptyList(),
    val location: Location? = null,

    @SerialName("north_azimuth_deg")
    val northAzimuthDeg: Double? = null
) {
    @Serializable
    data class Model(
        val app: String,
        val web: String? = null,
        val silhouette: String? = null,
        val placeholder: Boolean? = null,
        val version: String? = null
    )

    /**
     * A missing tabletop object or a missing targetHeightM both give 0.45.
     */
    @Serializable
    data class Tabletop(
        val targetHeightM: Float = 0.45f
    )

    @Serializable
    data class Marker(
        val id: String,
        val image: String,

        @SerialName("physical_width_m")
        val physicalWidthM: Float,

        val enabled: Boolean? = null,

        @SerialName("pose_in_model")
        val poseInModel: Pose,

        val label: String? = null
    ) {
        /**
         * These are plain lists, so their length is not checked here.
         */
        @Serializable
        data class Pose(
            val position: List<Float>,

            @SerialName("rotation_deg")
            val rotationDeg: List<Float>
        )
    }

    /**
     * Once present, both lat and lon are required.
     */
    @Serializable
    data class Location(
        val lat: Double,
        val lon: Double
    )
}
