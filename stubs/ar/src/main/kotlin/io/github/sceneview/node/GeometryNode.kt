// Stand-in for SceneView's GeometryNode (io.github.sceneview.node), which no registry here serves: the step that
// hands a geometry and its materials to a RenderableManager.Builder. With no renderer the builder comes back as is.
package io.github.sceneview.node

import com.google.android.filament.RenderableManager
import io.github.sceneview.geometries.Geometry

class GeometryNode private constructor() {
    companion object {
        @JvmStatic
        fun applyRenderableBuilder(
            geometry: Geometry,
            materialInstances: List<*>,
            primitiveTypes: List<*>,
            apply: (Any?) -> Any?,
            builder: RenderableManager.Builder,
        ): RenderableManager.Builder = builder
    }
}
