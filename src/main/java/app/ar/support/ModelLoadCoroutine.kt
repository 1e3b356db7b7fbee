/*
 * Loads the view model's model file and publishes the node. It then turns every mesh whose name
 * fits the apartment pattern into an ArRenderableEntry, keeping that mesh's starting material.
 * Finally it moves the screen state on. The updater depends on these entries and their saved
 * materials.
 */
package app.ar.support

import android.net.Uri
import androidx.compose.runtime.MutableState
import io.github.sceneview.loaders.ModelLoader
import io.github.sceneview.node.ModelNode
import ooo.eristavi.client.ar.ArProjectViewModel

/**
 * Loads the picked model file, finds the meshes named after apartments, and records each one's original material.
 */
internal suspend fun ModelLoadCoroutine(
    viewModel: ArProjectViewModel,
    modelLoader: ModelLoader,
    nodeState: MutableState<ModelNode?>,
    renderablesState: MutableState<List<ArRenderableEntry>>,
) {
    // With no file chosen, this returns and leaves every state untouched.
    val file = viewModel.modelFile.value ?: return
    val node = modelLoader.loadModelInstance(Uri.fromFile(file).toString())
        ?.let { instance -> ModelNode(instance, autoAnimate = false) }
    // A failed load sets Failed and returns before the node or the entries are published.
    if (node == null) {
        viewModel.screenState.value = Failed("Модель дома не читается. Попробуйте ещё раз.")
        return
    }
    nodeState.value = node
    // Apartment meshes are named `kv_<apartment number>_<room>_<suffix>`; all other meshes are skipped.
    renderablesState.value = node.renderableNodes.mapNotNull { rendered ->
        val name = rendered.name
        // "kv_12_bed_a" becomes apartment 12 with the room looked up from "bed". "kv_x_bed_a" and
        // three-part names yield null and are skipped.
        val key = name?.split("_")?.takeIf { it.size == 4 && it[0] == "kv" }?.let { parts ->
            parts[1].toIntOrNull()?.let { number -> ARWindowKey(number, ModelLookup.findByName(parts[2]), name) }
        }
        // The material captured here is what the updater restores when no look applies.
        key?.let { ArRenderableEntry(rendered, it, rendered.materialInstance) }
    }
    // Only a screen state that is an ArStatus is replaced: SITE scenes become ReadyState and all
    // others become IdleState.
    if (viewModel.screenState.value is ArStatus) {
        viewModel.screenState.value = if (viewModel.sceneType == ArSceneType.SITE) ReadyState else IdleState
    }
}
