// Stand-in for SceneView's Geometry (io.github.sceneview.geometries), which no registry here serves: vertices and
// the index ranges of its primitives, with nothing uploaded to a GPU.
package io.github.sceneview.geometries

open class Geometry(val primitivesOffsets: List<IntRange> = emptyList())
