/*
 * Every query rebuilds the view list from the window manager and reads the merged semantics trees
 * afresh, so nothing is cached between calls. Actions invoke semantics actions directly, then
 * idle() advances the paused main looper and forces pending layouts, which lets the results show.
 * waitUntil repeats idle() with real sleeps in between for work on other threads. Failures throw
 * AssertionError listing the texts on screen.
 */
package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the Compose UI of every window on screen (activity, dialogs, sheets) through its semantics tree, as a
 * person would: read texts, click, type, scroll. The Compose ui-test library isn't served here.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
object ComposeDriver {

    /**
     * Each frame advances the paused main looper by 16 ms and runs whatever falls due; the default
     * four frames cover 64 ms.
     */
    fun idle(frames: Int = 4) {
        repeat(frames) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // A root the window never drew ignores invalidate(), so a change that needs only a new
            // measure (a list swapped in place) would wait forever: run that pass as the draw would.
            composeRoots().filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Runs frames until [condition] holds, letting network threads work between them. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline is in wall-clock time, while idle() moves only the looper's clock.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // The condition is tested before the deadline, so it is always checked at least once.
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("Timed out waiting for $what; on screen: ${texts()}")
            // The real sleep gives background threads, such as calls to the stub server, time to
            // finish.
            Thread.sleep(20)
        }
    }

    /** Every view of every window on screen. */
    fun allViews(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val found = mutableListOf<View>()
        fun walk(view: View) {
            found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // A name whose root gives no view is skipped.
        global.viewRootNames.forEach { name -> global.getRootView(name)?.let(::walk) }
        return found
    }

    /** The views of type [T] on screen (a WebView, a VideoView, the AR scene). */
    inline fun <reified T : View> views(): List<T> = allViews().filterIsInstance<T>()

    private fun composeRoots(): List<ViewRootForTest> = allViews().filterIsInstance<ViewRootForTest>()

    /**
     * Merged trees put a button's inner text on the button's own node, which is what lets find and
     * click locate it by text. Roots are taken in window order.
     */
    fun nodes(): List<SemanticsNode> = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A node with Text ["Имя"] and EditableText "Анна" yields "Имя Анна"; listOfNotNull drops the
     * properties a node lacks.
     */
    fun textOf(node: SemanticsNode): String {
        val config = node.config
        return listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            config.getOrNull(SemanticsProperties.EditableText)?.text,
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        ).joinToString(" ")
    }

    fun texts(): List<String> = nodes().map(::textOf).filter { it.isNotBlank() }

    /**
     * This is a substring match, so exists("Сайт проекта") also holds for "Сайт проекта ›".
     */
    fun exists(text: String): Boolean = nodes().any { textOf(it).contains(text) }

    fun find(text: String): SemanticsNode =
        nodes().filter { textOf(it).contains(text) }.let { found ->
            found.firstOrNull { SemanticsActions.OnClick in it.config || SemanticsActions.SetText in it.config } ?: found.firstOrNull()
        } ?: throw AssertionError("No node with \"$text\"; on screen: ${texts()}")

    fun click(text: String) {
        val node = find(text)
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("\"$text\" is not clickable")
        action.invoke()
        idle()
    }

    fun type(label: String, value: String) {
        val node = find(label)
        val action = node.config.getOrNull(SemanticsActions.SetText)?.action
            ?: throw AssertionError("\"$label\" takes no text")
        // SetText replaces the field's whole text rather than appending to it.
        action.invoke(AnnotatedString(value))
        idle()
    }

    /** Scrolls every scrollable container down until [text] is composed. */
    fun scrollTo(text: String, steps: Int = 40) {
        repeat(steps) {
            // This return leaves scrollTo itself, because repeat is inline.
            if (exists(text)) return
            // Every scrollable node is moved 400 px down each step, whether or not it holds the
            // text, so 40 steps reach up to 16 000 px.
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it.invoke(0f, 400f) }
            idle()
        }
        if (!exists(text)) throw AssertionError("Scrolled without finding \"$text\"; on screen: ${texts()}")
    }
}
