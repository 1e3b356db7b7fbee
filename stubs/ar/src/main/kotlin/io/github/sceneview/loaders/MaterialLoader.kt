// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its material loader, renderer
// left out. The material instances it makes render nothing; each is a distinct instance with a name.
package io.github.sceneview.loaders

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.google.android.filament.Engine
import com.google.android.filament.MaterialInstance

/**
 * metallic, roughness and reflectance are ignored here; SceneView sets them on the instance.
 */
class MaterialLoader(val engine: Engine, val context: Context) {

    /** A new material instance of [color] (opaque or transparent after its alpha). */
    @Suppress("UNUSED_PARAMETER")
    fun createColorInstance(
        color: Color,
        metallic: Float = 0.0f,
        roughness: Float = 0.4f,
        reflectance: Float = 0.5f
    ): MaterialInstance = MaterialInstance("color $color")
}
