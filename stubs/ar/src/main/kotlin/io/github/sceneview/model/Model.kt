// Stand-in for SceneView (io.github.sceneview), which no registry here serves: its model names over the
// Filament gltfio stand-ins.
package io.github.sceneview.model

import com.google.android.filament.gltfio.FilamentAsset
import com.google.android.filament.gltfio.FilamentInstance

typealias Model = FilamentAsset
typealias ModelInstance = FilamentInstance
