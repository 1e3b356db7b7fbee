package app.ar.support

import android.view.MotionEvent
import com.google.ar.core.Config
import com.google.ar.core.Session
import io.github.sceneview.SceneView
import io.github.sceneview.collision.CollisionSystem
import io.github.sceneview.collision.HitResult
import io.github.sceneview.node.Node

@Suppress("UNUSED_VARIABLE")
class FunctionRouter(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // This case only mutates the config and falls through to return Unit.
            0 -> {
                val session = p1 as Session
                val config = p2 as Config
                // Automatic depth is requested only when the session supports it. Otherwise depth
                // is turned off so the config stays valid for this device.
                if (!session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) { config.depthMode = Config.DepthMode.DISABLED
                } else {
                    config.depthMode = Config.DepthMode.AUTOMATIC
                }
                config.lightEstimationMode =
                    Config.LightEstimationMode.ENVIRONMENTAL_HDR
                config.focusMode = Config.FocusMode.AUTO
            }
            // Cases 1 to 16 pass the event and node straight to SceneView functions and return
            // their result.
            1 -> return io.github.sceneview.U(p1 as MotionEvent, p2 as Node)
            2 -> return io.github.sceneview.R(p1 as MotionEvent, p2 as Node)
            3 -> return io.github.sceneview.e(p1 as MotionEvent, p2 as Node)
            4 -> return io.github.sceneview.V(p1 as MotionEvent, p2 as Node)
            5 -> return io.github.sceneview.k(p1 as MotionEvent, p2 as Node)
            6 -> return io.github.sceneview.d0(p1 as MotionEvent, p2 as Node)
            7 -> return io.github.sceneview.G(p1 as MotionEvent, p2 as Node)
            8 -> return io.github.sceneview.N(p1 as MotionEvent, p2 as Node)
            9 -> return SceneView.f(p1 as MotionEvent, p2 as Node)
            10 -> return SceneView.h(p1 as MotionEvent, p2 as Node)
            11 -> return SceneView.e(p1 as MotionEvent, p2 as Node)
            12 -> return SceneView.s(p1 as MotionEvent, p2 as Node)
            13 -> return SceneView.k(p1 as MotionEvent, p2 as Node)
            14 -> return SceneView.j(p1 as MotionEvent, p2 as Node)
            15 -> return SceneView.m(p1 as MotionEvent, p2 as Node)
            16 -> return SceneView.b(p1 as MotionEvent, p2 as Node)
            17 -> return CollisionSystem.b(p1 as HitResult, p2 as HitResult)
            18 -> { val distance = p1 as Boolean; val currentNodes = p2 as R2.g_2; return distance
            }
            19 -> return (p1 as R2.i_2).u(p2 as R2.g_2)
            20 -> return (p1 as R2.i_2).u(p2 as R2.g_2)
            21 -> { val count = p1 as Int; val hits = p2 as R2.g_2; return count + 1
            }
            22 -> { val raycasts = p2 as R2.g_2; var renderables = p1; if (raycasts is l3.k0_2) { val raycast = renderables as? Int; val rays = raycast ?: 1; renderables = if (rays == 0) raycasts else rays + 1
                }
                return renderables
            }
            // The first argument wins when non-null. Otherwise the second is returned if it has
            // the same type, else null.
            23 -> { val sum = p1 as l3.k0_2?; val contextual = p2 as R2.g_2; if (sum != null) { return sum }
                return contextual as? l3.k0_2
            }
            else -> { return p1 as r3.v_2?
            }
        }
        return Unit
    }
}
