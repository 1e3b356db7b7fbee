// Stand-in for SceneView (io.github.sceneview), which no registry here serves: a hit of a ray on a node. The
// stand-in renders nothing and has no collision shapes, so nothing produces one; the type is here because
// the project's code names it.
package io.github.sceneview.collision

import io.github.sceneview.node.Node

class HitResult(var node: Node? = null, var distance: Float = Float.MAX_VALUE)
