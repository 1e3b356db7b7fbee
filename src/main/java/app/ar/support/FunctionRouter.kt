/*
 * Bundles unrelated two-argument operations in one function object, chosen by the kind fixed at
 * construction. Each case casts its arguments to the types it expects, so a mismatched pair throws
 * ClassCastException. Kind 0 configures an ARCore session, 17 compares hit distances, 18 to 23 act
 * as fold steps over coroutine context elements, and unknown kinds return the first argument.
 */
package app.ar.support

import android.view.MotionEvent
import com.google.ar.core.Config
import com.google.ar.core.Session
import io.github.sceneview.collision.HitResult
import io.github.sceneview.node.Node
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@Suppress("UNUSED_VARIABLE")
class FunctionRouter(private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Only kind 0 falls out of the when and reaches the Unit return; every other branch returns
     * from inside it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val session = p1 as Session
                val config = p2 as Config
                // Depth is requested only where the session supports automatic mode; otherwise it
                // is switched off explicitly.
                if (!session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) { config.depthMode = Config.DepthMode.DISABLED
                } else {
                    config.depthMode = Config.DepthMode.AUTOMATIC
                }
                config.lightEstimationMode =
                    Config.LightEstimationMode.ENVIRONMENTAL_HDR
                config.focusMode = Config.FocusMode.AUTO
            }
            // Cases 1 to 16 pass the event and node straight to empty lambdas and return
            // their result.
            1 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            2 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            3 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            4 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            5 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            6 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            7 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            8 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            9 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            10 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            11 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            12 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            13 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            14 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            15 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            16 -> return { _: MotionEvent, _: Node -> }(p1 as MotionEvent, p2 as Node)
            // Gives a negative, zero or positive result like a Comparator, so nearer hits sort
            // first.
            17 -> return (p1 as HitResult).distance.compareTo((p2 as HitResult).distance)
            18 -> { val result = p1 as Boolean; val element = p2 as CoroutineContext.Element; return result
            }
            19 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            20 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Counts one per element visited; the element itself is ignored.
            21 -> { val count = p1 as Int; val element = p2 as CoroutineContext.Element; return count + 1
            }
            // Only ThreadContextElement entries change the accumulator: 0 becomes that element, 2
            // becomes 3, and a non-Int accumulator counts as 1 and gives 2. Other elements pass
            // the accumulator through unchanged.
            22 -> { val element = p2 as CoroutineContext.Element; var countOrElement = p1; if (element is ThreadContextElement<*>) { val inCount = countOrElement as? Int; val count = inCount ?: 1; countOrElement = if (count == 0) element else count + 1
                }
                return countOrElement
            }
            // Keeps the first ThreadContextElement seen: a non-null found is returned as is,
            // otherwise the current element is taken if it has that type, else null.
            23 -> { val found = p1 as ThreadContextElement<*>?; val element = p2 as CoroutineContext.Element; if (found != null) { return found }
                return element as? ThreadContextElement<*>
            }
            else -> { return p1
            }
        }
        return Unit
    }
}
