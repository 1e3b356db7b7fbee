/*
 * Keeps one remembered value and offers it to a SaveableStateRegistry. onRemembered registers a
 * save provider under key, and onForgotten and onAbandoned unregister it. update replaces the
 * inputs between compositions. The provider reads saver and value only when the registry saves, so
 * only a new registry (compared by identity) or a new key makes the holder drop its entry and
 * register again.
 */
package saveable

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * What rememberSaveable remembers (the library keeps its own private): the value with its inputs, registered
 * with the registry under key while remembered so the registry can save it.
 */
class SaveableHolder(
    private var saver: Saver<Any?, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: Any?,
    var inputs: Array<Any?>,
) : RememberObserver, SaverScope {
    private var entry: SaveableStateRegistry.Entry? = null

    fun update(saver: Saver<Any?, Any>, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<Any?>) {
        var reregister = false
        if (this.registry !== registry) {
            this.registry = registry
            reregister = true
        }
        if (this.key != key) {
            this.key = key
            reregister = true
        }
        this.saver = saver
        this.value = value
        this.inputs = inputs
        // The holder registers again only if it is already registered; until onRemembered runs,
        // register will pick up the new key and registry by itself.
        if (entry != null && reregister) {
            entry?.unregister()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        entry = registry.registerProvider(key) { with(saver) { save(value) } }
    }

    /**
     * With no registry, every value counts as saveable.
     */
    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    override fun onRemembered() = register()

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}
