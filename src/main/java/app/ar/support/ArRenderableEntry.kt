/*
 * Holds a model's renderable node together with its ARWindowKey and an original MaterialInstance.
 */
package app.ar.support

import com.google.android.filament.MaterialInstance
import io.github.sceneview.node.ModelNode

internal class ArRenderableEntry(
    val renderableNode: ModelNode.RenderableNode,
    val windowKey: ARWindowKey,
    val original: MaterialInstance
)
