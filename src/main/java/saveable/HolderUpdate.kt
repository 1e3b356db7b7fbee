package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/** Side effect of rememberSaveable: hands the holder the newest saver, registry, key, value and inputs. */
class HolderUpdate(
    private val holder: SaveableHolder,
    private val saver: Saver<Any?, Any>,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<Any?>,
) : Function0<Unit> {
    override fun invoke() = holder.update(saver, registry, key, value, inputs)
}
