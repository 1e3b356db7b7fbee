// Stand-in for Filament's gltfio (com.google.android.filament.gltfio), which no registry here serves: an
// instance of a loaded glTF asset that renders nothing. Like gltfio's, it owns one material instance per
// primitive of each mesh node, named after the glTF material.
package com.google.android.filament.gltfio

import com.google.android.filament.MaterialInstance

/**
 * There is no getMaterialInstances here, unlike gltfio's FilamentInstance; the lists are internal.
 */
class FilamentInstance internal constructor(val asset: FilamentAsset) {
    val entities: IntArray get() = asset.entities

    /** Per node index of the asset (null without a mesh): its primitives' material instances. */
    internal val nodeMaterials: List<List<MaterialInstance>?> = asset.nodes.map { node ->
        node.boundingBox?.let { node.materialNames.map(::MaterialInstance) }
    }
}
