package app.catalog.ui

import com.google.android.filament.gltfio.FilamentAsset
import effects.DisposeResult
import io.github.sceneview.loaders.ModelLoader

/**
 * Kind 0 ignores asset and wraps callback in a DisposeResult with code 6. Any other kind needs asset to
 * be a FilamentAsset.
 */
class AssetEffectFactory(
    private val kind: Int,
    private val callback: Function1<*, *>,
): Function1<Any, Any> {
    override fun invoke(asset: Any): Any {
        when (this.kind) {
            0 -> {
                return DisposeResult(
                    6,
                    callback,
                )
            }
            else -> {
                return ModelLoader.i(
                    callback,
                    asset as FilamentAsset,
                )
            }

        }
    }
}
