// Stand-in for SceneView (io.github.sceneview), which no registry here serves: the scene's collision system.
// The stand-in renders nothing and has no collision shapes; the type is here because the project's code
// names it.
package io.github.sceneview.collision

class CollisionSystem
