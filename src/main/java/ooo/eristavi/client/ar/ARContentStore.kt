package ooo.eristavi.client.ar

import android.content.Context
import kotlinx.serialization.Serializable
import ooo.eristavi.client.core.CatalogApartment

class ARContentStore(@Suppress("UNUSED_PARAMETER") context: Context) {

    /** A project's apartment list together with the time it was saved. */
    @Serializable
    data class Snapshot(
        val savedAt: Long,
        val projectId: String,
        val projectName: String,
        val apartments: List<CatalogApartment>,
    )

}
