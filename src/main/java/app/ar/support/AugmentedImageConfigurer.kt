/*
 * Builds a new augmented image database for the session config; it is filled with each marker
 * bitmap only when a key is set.
 */
package app.ar.support

import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import ooo.eristavi.client.ar.ArProjectViewModel

internal class AugmentedImageConfigurer(
    private val key: String?,
    private val viewModel: ArProjectViewModel
) : (Session, Config) -> Unit {
    override fun invoke(sess: Session, cfg: Config) {
        cfg.augmentedImageDatabase = AugmentedImageDatabase(sess).apply {
            key?.let {
                // If addImage throws for one marker, that image is skipped and the remaining
                // markers are still added.
                viewModel.markerImages.value.forEach { (marker, bmp) ->
                    runCatching { addImage(marker.id, bmp, marker.physicalWidthM) }
                }
            }
        }
    }
}
