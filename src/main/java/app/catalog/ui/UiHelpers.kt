/*
 * Collects static helpers for text views, packed float pairs, fonts, serialization, files and
 * coroutines, along with composables that drive a five-question apartment wizard ending in a
 * filtered, sorted results list. The composables call the Composer directly. Each opens a restart
 * group and folds per-parameter change bits into a dirty mask. It skips when nothing changed;
 * otherwise it emits layout nodes and remembered values in a fixed slot order, then registers a
 * restart lambda. apartmentWizard keeps six saveable answers through rememberSaveableValue, shows
 * one wizardStep for each step value 0 to 4, and passes the answers to resultsList for any other
 * step value, while predictiveBackHandler ties a remembered BackHandlerState to the nearest
 * OnBackPressedDispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.catalog.ui
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.InputFilter
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.catalog.ProjectMeta
import back.BackHandlerState
import back.BackLocals
import back.EnabledSync
import kotlin.collections.collectionSizeOrDefault
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlin.time.DurationUnit
import effects.BackHandlerRestart
import okio.FileSystem
import okio.Path
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.AndroidImageBitmap
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletedExceptionally
import jobs.JobStates
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import app.compose.LoweredCalls
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.emoji2.text.MetadataRepo
import androidx.compose.material3.ButtonColors
import androidx.navigation.NavHostController
import navigation.LambdaBackCallback
import androidx.compose.ui.node.ComposeUiNode
import ooo.eristavi.client.MainActivity
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import androidx.compose.runtime.changelist.Operation
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.text.PrecomputedTextCompat
import results.EffectLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.saveable.autoSaver
import saveable.HolderUpdate
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ScopeCoroutine
import screens.ClickAction
import screens.OptionCardRestart
import app.ar.support.StateSetterAction
import selection.SelectionCallbackWrapper
import sequences.IteratorBuilder
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import sorting.ComparatorLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.ui.text.style.TextAlign
import theme.FontSizes
import theme.Palette
import theme.TextColors
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.Shape
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import kotlin.text.checkRadix
import kotlinx.coroutines.unboxState
import kotlinx.serialization.descriptors.SerialKind
import androidx.core.graphics.TypefaceCompatUtil
import androidx.compose.runtime.saveable.Saver

/**
 * Abstract base whose instance side is a set of hooks a subclass fills in: typeface building from
 * font files, resources and font infos, input filters and text setters, and an intent and result
 * pair for activity results. The companion holds every static helper and composable. Among the
 * open members, findBestFont and createFromResourceFile do real work, getSynchronousResult answers
 * null for every input, and createFromFontInfoWithFallback throws.
 */
abstract class UiHelpers {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(operation: Operation)

    constructor(marker: Int)

    open fun checkSupported(): Boolean {
        throw NullPointerException()
    }

    /**
     * Callbacks a subclass implements for a MetadataRepo load and for the error that ends one.
     */
    abstract fun onFailure(error: Throwable)

    abstract fun onLoaded(result: MetadataRepo)

    /**
     * parseResult turns a returned Intent and result code into the caller's value, createIntent
     * builds the Intent from an input, and getSynchronousResult below can supply a result without
     * an Intent.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun setAllCaps(value: Boolean)

    abstract fun setEnabled(value: Boolean)

    abstract fun setReplaceAll(value: Boolean)

    abstract fun setActive(value: Boolean)

    abstract fun createFromFamilyEntry(context: Context, entry: FontFamilyFilesResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfos(context: Context, fonts: Array<FontInfo>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fontFamilies: List<*>, style: Int): Typeface? {
        // The default refuses the call outright. Only an override can build a typeface from a
        // family list, and the message ties that to API 29 and up.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Copies the raw resource into a temporary file and loads the typeface from that file's path.
     * It returns null when no temp file can be made, when the copy reports false, or when loading
     * throws a RuntimeException.
     */
    open fun createFromResourceFile(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        val file: File = TypefaceCompatUtil.getTempFile(context) ?: return null
        // The temporary copy is removed on every path.
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, id)) {
                return null
            }
            // createFromFile reads the file while it still exists, because the finally block runs
            // only after this return value has been computed.
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    abstract fun createIntent(activity: MainActivity, input: Any?): Intent

    /**
     * Picks the font closest to the requested style. Bit 1 of style asks for bold, giving target
     * weight 700 instead of 400, and bit 2 asks for italic. Each font scores twice its weight
     * distance, plus one for an italic mismatch. Example: with style 3 (bold italic), a 600 italic
     * font scores 200 and a 700 upright font scores 1, so the 700 upright font wins.
     */
    open fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Doubling the weight distance means a slant mismatch (1) never outweighs even one
            // unit of weight difference (2). Only a strictly lower score replaces best, so a tie
            // keeps the earlier font.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == italic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        // An empty array returns null.
        return best
    }

    /**
     * Takes the view's current filter array and returns the array to install in its place.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    open fun getSynchronousResult(activity: MainActivity, input: Any?): ActivityResultContract.SynchronousResult<Any?>? {
        return null
    }

    companion object {
        // Zero-lane test on the exponent bits: false when either packed float is infinite or NaN.
        @JvmStatic
        fun isFinite(packed: Long): Boolean {
            // Masks each 32-bit half down to its exponent bits and then flips them, so a half
            // becomes zero exactly when its exponent is all ones. Example: packFloats(1f, positive
            // infinity) leaves the low half at zero, so the function returns false.
            val masked = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // Subtracting 0x100000001 takes one from each half, and that borrows into a half's top
            // bit only when the half was zero. ANDing with the inverted value and with
            // -0x7fffffff80000000L (0x8000000080000000, the two half sign bits) isolates that
            // case. The result is true only when neither half is zero.
            return (masked.inv() and (masked - 4294967297L) and -0x7fffffff80000000L) == 0L
        }

        @JvmStatic
        fun isLeadByte(value: Byte): Boolean {
            // Signed bytes -128 through -65 are 0x80 through 0xBF, the UTF-8 continuation range.
            // Every other byte passes, including ASCII and bytes 0xC0 and above.
            return value > -65
        }

        @JvmStatic
        fun isSpecified(packed: Long): Boolean {
            // The sign bit of each half is cleared before comparing with the fixed constant, so
            // flipping the sign of either float never changes the answer. isUnspecified below is
            // the exact negation.
            return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
        }

        @JvmStatic
        fun isUnspecified(packed: Long): Boolean {
            return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        @JvmStatic
        fun buildIterator(block: Function2<Any?, Any?, Any?>): IteratorBuilder {
            val iterator = IteratorBuilder()
            // createCoroutineUnintercepted only builds the continuation; no code in block runs
            // until the iterator resumes nextStep. The iterator is both the receiver the block
            // runs on and the completion that is resumed when the block finishes.
            iterator.nextStep = (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            // Weights stop by fraction and start by its complement. Fraction 0 gives start, 1
            // gives stop, and values outside 0..1 extrapolate. Example: start 10, stop 20,
            // fraction 0.25 gives 5 + 7.5 = 12.5.
            return fraction * stop + (1 - fraction) * start
        }

        @JvmStatic
        fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
            // The difference is scaled in double precision and rounded with Math.round, which
            // sends halves up. Example: start 10, stop 20, fraction 0.25 gives 10 + round(2.5) =
            // 13.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Walks up the parent chain; nothing is taken from it.
        @JvmStatic
        fun walkHintParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.getParent()
                }
            }
        }

        /**
         * Keeps a value in the slot table across recompositions, and through the
         * SaveableStateRegistry across saved-state restores. Two slots are read in fixed order:
         * first the SaveableHolder, then the pending HolderUpdate. Callers must keep the call at
         * the same place in their group so those reads line up on every composition.
         */
        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<Any?>,
            saver: Saver<Any?, Any>?,
            init: Function0<Any?>,
            composer: Composer,
            changedFlags: Int,
            defaultFlags: Int
        ): Any? {
            var selectedSaver = saver
            // Bit value 2 of defaultFlags means the caller left saver at its default, so the auto
            // saver replaces whatever was passed, null included.
            if ((defaultFlags and 2) != 0) {
                selectedSaver = autoSaver()
            }
            val keyHash = composer.compoundKeyHash
            checkRadix(36)
            // The registry key is the composition key hash written in base 36. For example, a hash
            // of 100 becomes "2s", and a negative hash keeps a leading minus sign.
            val key = java.lang.Integer.toString(keyHash, 36)
            val activeSaver = selectedSaver as Saver<Any?, Any>
            val registry = composer.consume(LocalSaveableStateRegistry) as SaveableStateRegistry?
            var remembered = composer.rememberedValue()
            val empty: Any = Composer.Empty
            var value: Any? = null
            // This runs only on the first composition at this slot. It looks for a restored entry
            // under the key and restores it through the saver. It falls back to init when the
            // registry is absent or holds nothing for the key.
            if (remembered === empty) {
                var raw: Any? = null
                val restored: Any? = if (registry != null && registry.consumeRestored(key).also { raw = it } != null) {
                    activeSaver.restore(raw!!)
                } else {
                    null
                }
                val initial = if (restored == null) init.invoke() else restored
                remembered = SaveableHolder(activeSaver, registry, key, initial, inputs)
                composer.updateRememberedValue(remembered)
            }
            val holder = remembered as SaveableHolder
            // Arrays.equals compares inputs element by element, so a new but equal inputs array
            // keeps the held value. When the inputs differ, value stays null and init runs again
            // below.
            if (Arrays.equals(inputs, holder.inputs)) {
                value = holder.value
            }
            // A held value of null is handled like changed inputs, so init runs on every
            // composition for as long as the held value is null.
            if (value == null) {
                value = init.invoke()
            }
            // Any change among holder, saver, registry, key, value or inputs builds a fresh
            // HolderUpdate. The rememberedValue read just below is the slot that follows the
            // holder's.
            val changed = composer.changedInstance(holder) or composer.changedInstance(activeSaver) or
                composer.changedInstance(registry) or composer.changed(key) or composer.changedInstance(value) or
                composer.changedInstance(inputs)
            var update = composer.rememberedValue()
            if (changed || update === empty) {
                update = HolderUpdate(holder, activeSaver, registry, key, value, inputs)
                composer.updateRememberedValue(update)
            }
            // The update goes to LoweredCalls.sideEffect with the composer instead of being
            // invoked here; the value is returned without waiting for it.
            LoweredCalls.sideEffect(update as Function0<Any?>, composer)
            return value
        }

        /**
         * Places the first baseline height pixels below the view's top edge, and throws on a
         * negative height. API 28 and up has a direct setter. Older versions emulate it by
         * changing the top padding.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            if (height < 0) {
                throw IllegalArgumentException()
            }
            if (Build.VERSION.SDK_INT >= 28) {
                view.firstBaselineToTopHeight = height
                return
            }
            // Font metric top and ascent sit above the baseline and so are negative.
            // includeFontPadding decides which of the two applies.
            val fontMetricsInt = view.paint.getFontMetricsInt();
            val top = if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
            if (height <= Math.abs(top)) return;
            // Top padding becomes height + top. Example: top -20 and height 32 give 12 px. When
            // height is no larger than the metric's magnitude, the padding is left as it was.
            view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
        }

        /**
         * Mirrors setFirstBaselineToTopHeight for the bottom edge. It always works through
         * padding, because no API branch is taken here.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            if (height < 0) {
                throw IllegalArgumentException()
            }
            val fontMetricsInt = view.paint.getFontMetricsInt();
            // bottom and descent lie below the baseline and are positive.
            val bottom = if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
            if (height <= Math.abs(bottom)) return;
            // Bottom padding becomes height - bottom. Example: bottom 6 and height 16 give 10 px.
            // A height no larger than the metric leaves the padding alone.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
        }

        @JvmStatic
        fun setLineHeight(view: TextView, height: Int) {
            if (height < 0) {
                throw IllegalArgumentException()
            }
            // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
            val fontHeight = view.paint.getFontMetricsInt(null);
            if (height == fontHeight) return;
            // The difference is added as extra spacing with multiplier 1. Example: a font spacing
            // of 19 and a request of 24 add 5 px per line. A smaller request gives a negative
            // extra and tightens the lines.
            view.setLineSpacing((height - fontHeight).toFloat(), 1f)
        }

        @JvmStatic
        fun startUndispatched(coroutine: ScopeCoroutine<Any?>, receiver: ScopeCoroutine<Any?>, block: Function2<Any?, Any?, Any?>): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== outcome) {
                // makeCompletingOnce moves the job toward completion. completingWaitingChildren
                // means children are still running, so the caller sees a suspension.
                val state = coroutine.makeCompletingOnce(result)
                if (state !== JobStates.completingWaitingChildren) {
                    if (state is CompletedExceptionally) {
                        // An exceptional final state, including one caused by a failed child, has
                        // its cause rethrown to the caller.
                        throw state.cause
                    }
                    outcome = state.unboxState()
                }
            }
            return outcome
        }

        @JvmStatic
        fun wrapSelectionCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Wraps the callback only on API 27 and below. Null stays null, and an existing
            // SelectionCallbackWrapper is returned as it is, so repeated calls never nest
            // wrappers.
            if (Build.VERSION.SDK_INT <= 27 && callback !is SelectionCallbackWrapper && callback != null) {
                return SelectionCallbackWrapper(callback, view)
            }
            return callback
        }

        @JvmStatic
        fun bitmapPainter(image: AndroidImageBitmap, quality: Int): BitmapPainter {
            val bitmap: Bitmap = image.bitmap
            // The painter covers the whole bitmap from offset zero at its own pixel size. quality
            // is passed through as the raw FilterQuality value.
            val size = IntSize(bitmap.width, bitmap.height)
            val painter = BitmapPainter(image, IntOffset.Zero, size)
            painter.filterQuality = FilterQuality(quality)
            return painter
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Puts first in the high 32 bits and second in the low 32 bits. Raw bits are kept, so
            // NaN payloads and negative zero survive the packing.
            return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(second).toLong() and 0xFFFFFFFFL)
        }

        // Composer calls below follow the compiler's group keys and change-flag layout.
        @JvmStatic
        fun predictiveBackHandler(enabled: Boolean, onBack: Function2<Any?, Any?, Any?>, composer: Composer, changedFlags: Int) {
            composer.startRestartGroup(-642000585)
            var dirty: Int
            // Bits 1-3 of changedFlags describe enabled, and bits 4-6 describe onBack. When the
            // caller left a slot at 0, the composer is asked instead: 4 or 32 marks changed, and 2
            // or 16 marks unchanged.
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changed(enabled)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            val flags = if ((changedFlags and 0x30) == 0) dirty or (if (composer.changed(onBack)) 32 else 16) else dirty
            // 0x13 keeps bit 0 and the low bit of each slot. A result of 18 means both parameters
            // are known unchanged and bit 0 is clear, so a skipping composer reuses the previous
            // output.
            if ((flags and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // rememberUpdatedState keeps the latest onBack readable through currentOnBack
                // without rebuilding anything that holds that state.
                val currentOnBack: State<Any?> = LoweredCalls.rememberUpdatedState(onBack, composer)
                composer.startReplaceableGroup(-723524056)
                composer.startReplaceableGroup(-3687241)
                var scopeValue = composer.rememberedValue()
                val empty: Any = Composer.Empty
                // The scope is created once for this slot and held in a
                // CompositionScopedCoroutineScopeCanceller. That holder cancels the scope when the
                // value leaves the composition, so coroutines launched in it end with this
                // composable.
                if (scopeValue === empty) {
                    val createdScope: CoroutineScope = LoweredCalls.createScope(composer)
                    val holder = CompositionScopedCoroutineScopeCanceller(createdScope)
                    composer.updateRememberedValue(holder)
                    scopeValue = holder
                }
                composer.endReplaceableGroup()
                val scope: CoroutineScope = (scopeValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1071578902)
                var stateValue = composer.rememberedValue()
                // BackHandlerState is built once, with the first enabled value and the onBack seen
                // at that moment. Later changes reach it through the next two groups, not by
                // rebuilding it.
                if (stateValue === empty) {
                    val initialOnBack = currentOnBack.value as Function2<Any?, Any?, Any?>
                    val state = BackHandlerState(enabled)
                    stateValue = state
                    state.scope = scope
                    state.onBack = initialOnBack
                    composer.updateRememberedValue(stateValue)
                }
                val backState = stateValue as BackHandlerState
                composer.endReplaceableGroup()
                val latestOnBack = currentOnBack.value as Function2<Any?, Any?, Any?>
                composer.startReplaceableGroup(-1071578713)
                val onBackChanged = composer.changed(latestOnBack) or composer.changed(scope)
                val marker = composer.rememberedValue()
                // The remembered Unit is only a marker. The assignments run once at first and
                // again whenever onBack or the scope changes.
                if (onBackChanged || marker === empty) {
                    backState.onBack = currentOnBack.value as Function2<Any?, Any?, Any?>
                    backState.scope = scope
                    composer.updateRememberedValue(Unit)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1071578541)
                val enabledChanged = composer.changed(backState) or composer.changed(enabled)
                var enabledValue = composer.rememberedValue()
                var foundContext: Context? = null
                // A new EnabledSync is built when the state object or enabled changes. It is then
                // handed to the launched effect together with enabled.
                if (enabledChanged || enabledValue === empty) {
                    enabledValue = EnabledSync(backState, enabled, null)
                    composer.updateRememberedValue(enabledValue)
                }
                val enabledEffect = enabledValue as Function2<Any?, Any?, Any?>
                composer.endReplaceableGroup()
                LoweredCalls.launchedEffect(composer, enabledEffect, enabled)
                composer.startReplaceableGroup(-2068013981)
                // Owners are looked up in this order: the BackLocals composition local, then the
                // view tree, then the LocalContext chain.
                var owner = composer.consume(BackLocals.dispatcherOwner) as OnBackPressedDispatcherOwner?
                composer.startReplaceableGroup(1680121597)
                if (owner == null) {
                    val view = composer.consume(LocalView) as View
                    owner = view.findViewTreeOnBackPressedDispatcherOwner()
                }
                composer.endReplaceableGroup()
                if (owner == null) {
                    var context = composer.consume(LocalContext) as Context?
                    while (context is ContextWrapper) {
                        if (context is OnBackPressedDispatcherOwner) {
                            foundContext = context
                            break
                        }
                        context = context.baseContext
                    }
                    owner = foundContext as OnBackPressedDispatcherOwner?
                }
                composer.endReplaceableGroup()
                // When none of the three sources yields an owner, the composable throws instead of
                // quietly ignoring back presses.
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher: OnBackPressedDispatcher = owner.onBackPressedDispatcher
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                composer.startReplaceableGroup(-1071578150)
                val registrationChanged = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(backState)
                var registrationValue = composer.rememberedValue()
                // EffectLambda is rebuilt whenever the dispatcher, the lifecycle owner or the
                // state changes. It is passed to the disposable effect together with
                // lifecycleOwner and dispatcher.
                if (registrationChanged || registrationValue === empty) {
                    registrationValue = EffectLambda(dispatcher, lifecycleOwner, backState, 10)
                    composer.updateRememberedValue(registrationValue)
                }
                val registration = registrationValue as Function1<Any?, Any?>
                composer.endReplaceableGroup()
                LoweredCalls.disposableEffect(lifecycleOwner, dispatcher, registration, composer)
            }
            // endRestartGroup gives null when there is nothing to restart. Otherwise
            // BackHandlerRestart is stored so that a recomposition calls this function again with
            // the same enabled, onBack and changedFlags.
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(BackHandlerRestart(enabled, onBack, changedFlags))
            }
        }

        // UiHelpers.CheckableOption is optionCard as Compose source calls it; from Java (lowered) it takes
        // optionCard's arguments.
        @JvmStatic
        @Composable
        fun CheckableOption(label: String, subtitle: String?, selected: Boolean, onSelected: () -> Unit) {
            // Passing 0 as changedFlags leaves every parameter slot empty, so optionCard asks the
            // composer about each argument itself.
            optionCard(label, subtitle, selected, onSelected, currentComposer, 0)
        }

        @JvmStatic
        fun optionCard(title: String, subtitle: String?, selected: Boolean, onClick: Function0<Any?>, composer: Composer, changedFlags: Int) {
            composer.startRestartGroup(1231374062)
            var dirty: Int
            // Parameter slots: title at bits 1-3, subtitle at 4-6, selected at 7-9 and onClick at
            // 10-12. Changed is marked by 4, 32, 256 or 2048, and unchanged by 2, 16, 128 or 1024.
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changed(title)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(selected)) 256 else 128)
            }
            val flags = if ((changedFlags and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty
            // 0x493 picks bit 0 plus the low bit of all four slots. 1170 (0x492) means all four
            // parameters are unchanged, so a skipping composer skips the body.
            if ((flags and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val fullWidth: Modifier = modifier.fillMaxWidth(1.0f)
                val corner = 16f
                val clipped: Modifier = fullWidth.clip(RoundedCornerShape(Dp(corner)))
                val surface = Palette.surface
                val rectangle: Shape = RectangleShape
                // Selection thickens the border from 1 to 1.5 dp and switches its colour from the
                // border tone to the accent.
                val bordered: Modifier = clipped.background(Color(surface.toULong()), rectangle).border(
                    Dp(if (selected) 1.5f else 1f),
                    Color((if (selected) Palette.accent else Palette.border).toULong()),
                    RoundedCornerShape(Dp(corner))
                )
                composer.startReplaceGroup(140730726)
                // When the onClick slot (bits 10-12) reads 2048, onClick changed, so the
                // remembered ClickAction is rebuilt. Otherwise the instance made earlier is kept.
                val onClickChanged = (flags and 0x1c00) == 2048
                var clickValue = composer.rememberedValue()
                if (onClickChanged || clickValue === Composer.Empty) {
                    clickValue = ClickAction(onClick, 18)
                    composer.updateRememberedValue(clickValue)
                }
                val click = clickValue as Function0<Any?>
                composer.endReplaceGroup()
                val cardModifier: Modifier = bordered.clickable(onClick = click as () -> Unit).padding(Dp(corner))
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val rowPolicy: MeasurePolicy = LoweredCalls.rowPolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowModifier: Modifier = LoweredCalls.materialize(composer, cardModifier)
                val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                // Every node follows the same sequence: start a reusable node, create it when
                // inserting or reuse the existing one, set measure policy, locals, key hash and
                // modifier, emit children, then call endNode. The three nodes opened here are
                // closed in reverse order by the three endNode calls below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetMeasurePolicy
                LoweredCalls.applySetter(composer, setPolicy, rowPolicy)
                val setLocals: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                LoweredCalls.applySetter(composer, setLocals, rowLocals)
                val setKeyHash: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the stored hash differs,
                // which avoids a setter call on every recomposition.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    LoweredCalls.setKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                val setModifier: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetModifier
                LoweredCalls.applySetter(composer, setModifier, rowModifier)
                // weight on the row scope lets the text column take the width left over after the
                // mark box.
                val textModifier: Modifier = LoweredCalls.weight(LoweredCalls.rowScope(), modifier)
                val textPolicy: MeasurePolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(2f)), Alignment.Start, composer, 6)
                val textHash = composer.compoundKeyHash
                val textLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val textNodeModifier: Modifier = LoweredCalls.materialize(composer, textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setPolicy, textPolicy)
                LoweredCalls.applySetter(composer, setLocals, textLocals)
                if (composer.inserting || composer.rememberedValue() != textHash) {
                    LoweredCalls.setKeyHash(textHash, composer, textHash, setKeyHash)
                }
                LoweredCalls.applySetter(composer, setModifier, textNodeModifier)
                val titleSize = FontSizes.cardTitle
                val bold: FontWeight = FontWeight.Bold
                // (flags and 0xe) passes the title's change bits on as the text's own
                // first-parameter slot. The subtitle call below uses (flags shr 3) and 0xe to move
                // the subtitle slot from bits 4-6 into that same place.
                LoweredCalls.text(
                    title, null, Palette.textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (flags and 0xe) or 0x30d80, 0, 131026
                )
                composer.startReplaceGroup(-1431951351)
                // This replace group lets the subtitle text appear or disappear between
                // compositions without shifting the slots of the mark box that follows.
                if (subtitle != null) {
                    val subtitleSize = FontSizes.caption
                    LoweredCalls.text(
                        subtitle, null, TextColors.secondary, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        ((flags shr 3) and 0xe) or 0xd80, 0, 131058
                    )
                }
                composer.endReplaceGroup()
                // Closes the text column, so the mark box becomes the row's second child.
                composer.endNode()
                val markSize: Modifier = modifier.size(Dp(26f))
                val circle: RoundedCornerShape = CircleShape
                // A selected mark is filled and ringed with the accent. An unselected one takes
                // the surface fill and a muted ring.
                val markModifier: Modifier = markSize.clip(circle).background(Color((if (selected) Palette.accent else surface).toULong()), rectangle).border(
                    Dp(1.5f),
                    Color((if (selected) Palette.accent else Palette.borderMuted).toULong()),
                    circle
                )
                val boxPolicy: MeasurePolicy = LoweredCalls.boxPolicy(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val boxModifier: Modifier = LoweredCalls.materialize(composer, markModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setPolicy, boxPolicy)
                LoweredCalls.applySetter(composer, setLocals, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    LoweredCalls.setKeyHash(boxHash, composer, boxHash, setKeyHash)
                }
                LoweredCalls.applySetter(composer, setModifier, boxModifier)
                composer.startReplaceGroup(-1431938206)
                if (selected) {
                    LoweredCalls.text(
                        "\u2713", null, surface, FontSizes.body, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3462, 0, 131058
                    )
                }
                composer.endReplaceGroup()
                // The first endNode closes the mark box, and the second closes the card row.
                composer.endNode()
                composer.endNode()
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(OptionCardRestart(title, subtitle, selected, onClick, changedFlags))
            }
        }

        /**
         * Filters the catalog down to apartments that match the wizard answers and shows them
         * sorted. When none match, it shows an empty-state column with a restart button. Projects
         * come from viewModel.catalog as composition state, so a catalog update recomposes the
         * list.
         */
        @JvmStatic
        fun resultsList(
            viewModel: CatalogViewModel,
            favorites: FavoritesViewModel,
            nav: NavHostController,
            purpose: String?,
            rooms: Set<Any?>,
            budget: Double?,
            floorPreference: String?,
            location: String?,
            onRestart: Function0<Any?>,
            composer: Composer,
            changedFlags: Int
        ) {
            composer.startRestartGroup(-1509698333)
            var dirty: Int
            // There are nine parameter slots of three bits each, from viewModel at bits 1-3 to
            // onRestart at bits 25-27. Comparing dirty masked with 0x2492493 against 38347922
            // (0x2492492) is true only when every slot reads unchanged and bit 0 is clear.
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(favorites)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(nav)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(purpose)) 2048 else 1024)
            }
            if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(rooms)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                // budget is checked through composer.changed on a boxed Double?, so an equal value
                // counts as unchanged.
                dirty = dirty or (if (composer.changed(budget as Any?)) 131072 else 65536)
            }
            if ((0x180000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changed(floorPreference)) 1048576 else 524288)
            }
            if ((0xc00000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changed(location)) 8388608 else 4194304)
            }
            if ((0x6000000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRestart)) 67108864 else 33554432)
            }
            if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val projects = LoweredCalls.collectAsState(viewModel.catalog, composer).value as List<*>
                val matchingProjects = ArrayList<Any?>()
                for (item in projects) {
                    val project = item as CatalogProject
                    // When a location is chosen, a project is kept only if its built meta has
                    // exactly that region. A null meta has no region and drops the project. A null
                    // location keeps every project.
                    if (location != null) {
                        val meta: ProjectMeta? = viewModel.buildProjectMeta(project)
                        if (meta?.region != location) {
                            continue
                        }
                    }
                    matchingProjects.add(item)
                }
                // Flattens the kept projects into one (project, apartment) pair per apartment, in
                // project order and then apartment order.
                val pairs = ArrayList<Any?>()
                for (item in matchingProjects) {
                    val project = item as CatalogProject
                    val apartments = project.apartments
                    // collectionSizeOrDefault(10) sizes the list to the apartment count when
                    // apartments is a Collection.
                    val projectPairs = ArrayList<Any?>(apartments.collectionSizeOrDefault(10))
                    for (apartment in apartments) {
                        projectPairs.add(Pair(project, apartment))
                    }
                    pairs.addAll(projectPairs)
                }
                val filtered = ArrayList<Any?>()
                for (item in pairs) {
                    val apartment = (item as Pair<*, *>).second as CatalogApartment
                    // An empty rooms set means no room filter is applied.
                    if (!rooms.isEmpty()) {
                        // Three or more rooms share one option.
                        var roomCount = apartment.rooms
                        if (roomCount >= 3) {
                            roomCount = 3
                        }
                        // Matching either the capped count or the raw count keeps the apartment.
                        // Example: with rooms {3}, a 5-room apartment caps to 3 and is kept; with
                        // {1, 2} it is dropped.
                        if (!rooms.contains(roomCount) && !rooms.contains(apartment.rooms)) {
                            continue
                        }
                    }
                    // Drops apartments priced over budget. For floorPreference "low" it also drops
                    // floors above 4, and for "high" floors below 8; any other value, null
                    // included, skips the floor test. Example: floor 6 fails both preferences. &&
                    // binds tighter than ||, so the budget test and the floor test are separate
                    // conditions.
                    if (budget != null && apartment.price > budget ||
                        (if (floorPreference == "low") apartment.floor > 4 else floorPreference == "high" && apartment.floor < 8)
                    ) {
                        continue
                    }
                    filtered.add(item)
                }
                val sorted: List<*>
                // The comparator depends on purpose. "invest" and the fallback use
                // ApartmentComparator with different codes, and "family" wraps code 2 in
                // ComparatorLambda. sortedWith returns a new list and keeps the order of items
                // that compare equal.
                if (purpose == "invest") {
                    sorted = filtered.sortedWith(ApartmentComparator(3))
                } else if (purpose == "family") {
                    val baseComparator = ApartmentComparator(2)
                    sorted = filtered.sortedWith(ComparatorLambda(4, baseComparator))
                } else {
                    sorted = filtered.sortedWith(ApartmentComparator(4))
                }
                // Only "invest" and "family" get a hint line. Every other purpose, null included,
                // leaves hint null.
                val hint: String?
                if (purpose == "invest") {
                    hint = "\u041e\u0442\u0441\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u0430\u043b\u0438 \u043f\u043e \u0446\u0435\u043d\u0435 \u0437\u0430 \u043c\u00b2 \u2014 \u0432\u044b\u0433\u043e\u0434\u043d\u0435\u0435 \u0434\u043b\u044f \u0430\u0440\u0435\u043d\u0434\u044b \u0438 \u043f\u0435\u0440\u0435\u043f\u0440\u043e\u0434\u0430\u0436\u0438"
                } else if (purpose == "family") {
                    hint = "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0441\u0430\u043c\u044b\u0435 \u043f\u0440\u043e\u0441\u0442\u043e\u0440\u043d\u044b\u0435 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u044b"
                } else {
                    hint = null
                }
                // Separate replace groups for the empty and filled branches keep their slot
                // contents apart when the result count crosses zero.
                if (sorted.isEmpty()) {
                    composer.startReplaceGroup(699831888)
                    val modifier = Modifier
                    val screenModifier: Modifier = Modifier.fillMaxSize().padding(Dp(24f))
                    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
                    // The empty state is a full-size column with 24 dp padding, centred
                    // horizontally, with 12 dp between its children.
                    val columnPolicy: MeasurePolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(12f)), centerHorizontally, composer, 54)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = LoweredCalls.materialize(composer, screenModifier)
                    val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    LoweredCalls.applySetter(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    LoweredCalls.applySetter(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                    val setKeyHash: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LoweredCalls.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    LoweredCalls.applySetter(composer, ComposeUiNode.SetModifier, columnModifier)
                    val titleSize = FontSizes.title
                    val bold: FontWeight = FontWeight.Bold
                    val accent = Palette.accent
                    // The empty state shows a padded accent title, then a centred body text, then
                    // a button that calls onRestart.
                    LoweredCalls.text(
                        "\u0422\u043e\u0447\u043d\u044b\u0445 \u0441\u043e\u0432\u043f\u0430\u0434\u0435\u043d\u0438\u0439 \u043d\u0435\u0442",
                        modifier.padding(top = Dp(40f)), accent, titleSize, null, bold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024
                    )
                    val bodySize = FontSizes.body
                    LoweredCalls.text(
                        "\u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0440\u0430\u0441\u0448\u0438\u0440\u0438\u0442\u044c \u0431\u044e\u0434\u0436\u0435\u0442 \u0438\u043b\u0438 \u0438\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u043a\u043e\u043c\u043d\u0430\u0442\u043d\u043e\u0441\u0442\u044c \u2014 \u043b\u0438\u0431\u043e \u043e\u0441\u0442\u0430\u0432\u044c\u0442\u0435 \u0437\u0430\u044f\u0432\u043a\u0443, \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440 \u043f\u043e\u0434\u0431\u0435\u0440\u0451\u0442 \u0432\u0440\u0443\u0447\u043d\u0443\u044e.",
                        null, TextColors.secondary, bodySize, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null,
                        composer, 3462, 0, 130546
                    )
                    // ((dirty shr 24) and 0xe) moves onRestart's slot from bits 25-27 down to the
                    // button's first-parameter slot, so its change state carries through.
                    LoweredCalls.button(
                        onRestart, null, false, null, LoweredCalls.buttonColors(Palette.surfaceMuted, accent, composer, 12), null, null, null, null,
                        @Composable { scope: RowScope -> ButtonContent.editAnswersButton(scope) }, composer, ((dirty shr 24) and 0xe) or 0x30000000, 494
                    )
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(700653822)
                    val gap = 12f
                    // The list gets 12 dp of padding on every side and 12 dp between items.
                    val contentPadding = PaddingValues(Dp(gap), Dp(gap), Dp(gap), Dp(gap))
                    val spacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(gap))
                    composer.startReplaceGroup(-115940609)
                    // The onRestart slot reading 67108864 (bit 26) means onRestart changed. If
                    // that or the sorted list, hint, favorites or nav changed, the
                    // ResultsListContent lambda is rebuilt. Otherwise the earlier lambda is
                    // reused, so lazyColumn does not receive a new content instance.
                    val contentChanged = ((dirty and 0xe000000) == 67108864) or composer.changedInstance(sorted) or composer.changed(hint) or
                        composer.changedInstance(favorites) or composer.changedInstance(nav)
                    var contentValue = composer.rememberedValue()
                    if (contentChanged || contentValue === Composer.Empty) {
                        val listContent = ResultsListContent(sorted, hint, onRestart, favorites, nav, 1)
                        composer.updateRememberedValue(listContent)
                        contentValue = listContent
                    }
                    val content = contentValue as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    LoweredCalls.lazyColumn(null, null, contentPadding, false, spacing, null, null, false, content, composer, 24960, 235)
                    composer.endReplaceGroup()
                }
            }
            // ResultsListRestart keeps all nine arguments plus changedFlags, so a restart can call
            // resultsList again with them.
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ResultsListRestart(
                    viewModel, favorites, nav, purpose, rooms, budget, floorPreference, location, onRestart, changedFlags
                )
                )
            }
        }

        @JvmStatic
        fun apartmentWizard(viewModel: CatalogViewModel, favorites: FavoritesViewModel, nav: NavHostController, composer: Composer, changedFlags: Int) {
            composer.startRestartGroup(-1900652118)
            var dirty: Int
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(favorites)) 32 else 16)
            }
            val flags = if ((changedFlags and 0x180) == 0) dirty or (if (composer.changedInstance(nav)) 256 else 128) else dirty
            // Three parameter slots. Comparing flags masked with 0x93 against 146 (0x92) is the
            // all-unchanged test for viewModel, favorites and nav.
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty: Any = Composer.Empty

                // An empty inputs array never differs from the held one, so inputs never reset the
                // saved step.
                val stepInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-192094843)
                var stepInit = composer.rememberedValue()
                // The initial-value factory is remembered once, so the same instance reaches
                // rememberSaveableValue on every composition.
                if (stepInit === empty) {
                    stepInit = WizardInitialValue(0)
                    composer.updateRememberedValue(stepInit)
                }
                val stepFactory = stepInit as Function0<Any?>
                composer.endReplaceGroup()
                // defaultFlags 6 has bit 2 set, so rememberSaveableValue swaps the null saver for
                // the auto saver before casting it. Without that bit the cast to Saver would
                // fail on null.
                val step = rememberSaveableValue(stepInputs, null, stepFactory, composer, 3072, 6) as MutableState<Any?>

                // The other five answers repeat the step pattern, each with its own
                // WizardInitialValue code and its own replace-group key, so their slots stay
                // distinct.
                val purposeInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-192093135)
                var purposeInit = composer.rememberedValue()
                if (purposeInit === empty) {
                    purposeInit = WizardInitialValue(6)
                    composer.updateRememberedValue(purposeInit)
                }
                val purposeFactory = purposeInit as Function0<Any?>
                composer.endReplaceGroup()
                val purpose = rememberSaveableValue(purposeInputs, null, purposeFactory, composer, 3072, 6) as MutableState<Any?>

                val roomsInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-192091024)
                var roomsInit = composer.rememberedValue()
                if (roomsInit === empty) {
                    roomsInit = WizardInitialValue(1)
                    composer.updateRememberedValue(roomsInit)
                }
                val roomsFactory = roomsInit as Function0<Any?>
                composer.endReplaceGroup()
                val rooms = rememberSaveableValue(roomsInputs, null, roomsFactory, composer, 3072, 6) as MutableState<Any?>

                val budgetInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-192088911)
                var budgetInit = composer.rememberedValue()
                if (budgetInit === empty) {
                    budgetInit = WizardInitialValue(2)
                    composer.updateRememberedValue(budgetInit)
                }
                val budgetFactory = budgetInit as Function0<Any?>
                composer.endReplaceGroup()
                val budget = rememberSaveableValue(budgetInputs, null, budgetFactory, composer, 3072, 6) as MutableState<Any?>

                val floorInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-192086679)
                var floorInit = composer.rememberedValue()
                if (floorInit === empty) {
                    floorInit = WizardInitialValue(3)
                    composer.updateRememberedValue(floorInit)
                }
                val floorFactory = floorInit as Function0<Any?>
                composer.endReplaceGroup()
                val floor = rememberSaveableValue(floorInputs, null, floorFactory, composer, 3072, 6) as MutableState<Any?>

                val locationInputs = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-192084687)
                var locationInit = composer.rememberedValue()
                if (locationInit === empty) {
                    locationInit = WizardInitialValue(4)
                    composer.updateRememberedValue(locationInit)
                }
                val locationFactory = locationInit as Function0<Any?>
                composer.endReplaceGroup()
                val location = rememberSaveableValue(locationInputs, null, locationFactory, composer, 3072, 6) as MutableState<Any?>

                // The catalog is collected here as well, so the rooms step content can be given
                // the projects state.
                val projectsState: MutableState<Any?> = LoweredCalls.collectAsState(viewModel.catalog, composer) as MutableState<Any?>
                val modifier = Modifier
                val fillModifier: Modifier = Modifier.fillMaxSize()
                val columnPolicy: MeasurePolicy = LoweredCalls.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnModifier: Modifier = LoweredCalls.materialize(composer, fillModifier)
                val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                // The root column node is opened here and closed by the endNode after the step
                // switch, so the title, the bar and the current step all become its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetMeasurePolicy
                LoweredCalls.applySetter(composer, setPolicy, columnPolicy)
                val setLocals: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                LoweredCalls.applySetter(composer, setLocals, columnLocals)
                val setKeyHash: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    LoweredCalls.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetModifier
                LoweredCalls.applySetter(composer, setModifier, columnModifier)
                val titleSize = FontSizes.title
                val bold: FontWeight = FontWeight.Bold
                val textPrimary = Palette.textPrimary
                LoweredCalls.text(
                    "\u041f\u043e\u0434\u0431\u043e\u0440 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u044b",
                    modifier.fillMaxWidth(1.0f).padding(vertical = Dp(12f)),
                    textPrimary, titleSize, null, bold, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 200118,
                    0, 130512
                )
                composer.startReplaceGroup(-860170857)
                // Progress bar over the five question steps.
                if ((step.value as Number).toInt() < 5) {
                    val barModifier: Modifier = modifier.padding(horizontal = Dp(16f))
                    val barPolicy: MeasurePolicy = LoweredCalls.rowPolicy(Arrangement.spacedBy(Dp(6f)), Alignment.Top, composer, 6)
                    val barHash = composer.compoundKeyHash
                    val barLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val barNodeModifier: Modifier = LoweredCalls.materialize(composer, barModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    LoweredCalls.applySetter(composer, setPolicy, barPolicy)
                    LoweredCalls.applySetter(composer, setLocals, barLocals)
                    if (composer.inserting || composer.rememberedValue() != barHash) {
                        LoweredCalls.setKeyHash(barHash, composer, barHash, setKeyHash)
                    }
                    LoweredCalls.applySetter(composer, setModifier, barNodeModifier)
                    val rowScope = LoweredCalls.rowScope()
                    composer.startReplaceGroup(-1395754159)
                    // Segments up to and including the current step take the accent. Example: step
                    // 2 colours segments 0, 1 and 2 and leaves 3 and 4 in the border tone.
                    for (index in 0 until 5) {
                        LoweredCalls.box(
                            LoweredCalls.weight(rowScope, modifier).height(Dp(4f)).clip(RoundedCornerShape(Dp(2f))).background(
                                Color((if (index <= (step.value as Number).toInt()) Palette.accent else Palette.border).toULong()),
                                RectangleShape
                            ),
                            composer, 0
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Values 0 to 4 are the questions. Any other value falls to the else branch and
                // shows results.
                when ((step.value as Number).toInt()) {
                    0 -> {
                        composer.startReplaceGroup(-860156074)
                        // Step 0 can continue only once a purpose string is set.
                        val answered = (purpose.value as String?) != null
                        composer.startReplaceGroup(-860149519)
                        var backValue = composer.rememberedValue()
                        // Unlike the other steps, this back action is a WizardInitialValue
                        // remembered once. It is not tied to the step state.
                        if (backValue === empty) {
                            backValue = WizardInitialValue(5)
                            composer.updateRememberedValue(backValue)
                        }
                        val onBack = backValue as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-860148709)
                        // The next action is rebuilt when the step state object changes, so it
                        // never keeps writing to an old state instance.
                        val stepChanged = composer.changed(step)
                        var nextValue = composer.rememberedValue()
                        if (stepChanged || nextValue === empty) {
                            nextValue = StateSetterAction(19, step)
                            composer.updateRememberedValue(nextValue)
                        }
                        val onNext = nextValue as Function0<Any?>
                        composer.endReplaceGroup()
                        // showBack false with defaultFlags 0 keeps the back button hidden on the
                        // first step. Steps 1-4 pass defaultFlags 16, which makes wizardStep treat
                        // showBack as defaulted and show the button.
                        wizardStep(
                            "thumb_family",
                            "\u0414\u043b\u044f \u0447\u0435\u0433\u043e \u043f\u043e\u043a\u0443\u043f\u0430\u0435\u0442\u0435 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0443?",
                            "\u041f\u043e\u0434\u0441\u0442\u0440\u043e\u0438\u043c \u043f\u043e\u0434\u0431\u043e\u0440\u043a\u0443 \u043f\u043e\u0434 \u0432\u0430\u0448\u0443 \u0437\u0430\u0434\u0430\u0447\u0443",
                            answered, false, onBack, onNext, composableLambda(composer, 352325037, true, filterOptionsContent(4, purpose)), composer, 12804534, 0
                        )
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(-860134645)
                        // The rooms step can continue only when at least one room count is chosen.
                        val answered = !(rooms.value as Set<*>).isEmpty()
                        composer.startReplaceGroup(-860129093)
                        val backChanged = composer.changed(step)
                        var backValue = composer.rememberedValue()
                        if (backChanged || backValue === empty) {
                            backValue = StateSetterAction(20, step)
                            composer.updateRememberedValue(backValue)
                        }
                        val onBack = backValue as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-860127973)
                        val nextChanged = composer.changed(step)
                        var nextValue = composer.rememberedValue()
                        if (nextChanged || nextValue === empty) {
                            nextValue = StateSetterAction(21, step)
                            composer.updateRememberedValue(nextValue)
                        }
                        val onNext = nextValue as Function0<Any?>
                        composer.endReplaceGroup()
                        wizardStep(
                            "thumb_buildings",
                            "\u0421\u043a\u043e\u043b\u044c\u043a\u043e \u043a\u043e\u043c\u043d\u0430\u0442 \u0432\u0430\u043c \u043d\u0443\u0436\u043d\u043e?",
                            "\u041c\u043e\u0436\u043d\u043e \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u043e\u0432",
                            answered, false, onBack, onNext, composableLambda(composer, -829768682, true, RoomFilterContent(rooms, projectsState)), composer,
                            12583350, 16
                        )
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-860103050)
                        composer.startReplaceGroup(-860097477)
                        val backChanged = composer.changed(step)
                        var backValue = composer.rememberedValue()
                        if (backChanged || backValue === empty) {
                            backValue = StateSetterAction(22, step)
                            composer.updateRememberedValue(backValue)
                        }
                        val onBack = backValue as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-860096357)
                        val nextChanged = composer.changed(step)
                        var nextValue = composer.rememberedValue()
                        if (nextChanged || nextValue === empty) {
                            nextValue = StateSetterAction(23, step)
                            composer.updateRememberedValue(nextValue)
                        }
                        val onNext = nextValue as Function0<Any?>
                        composer.endReplaceGroup()
                        // The budget, floor and location steps always allow continuing, so the
                        // user may leave these answers at their initial values.
                        wizardStep(
                            "thumb_calc",
                            "\u041a\u0430\u043a\u043e\u0439 \u0443 \u0432\u0430\u0441 \u0431\u044e\u0434\u0436\u0435\u0442?",
                            "\u0421 \u0443\u0447\u0451\u0442\u043e\u043c \u0438\u043f\u043e\u0442\u0435\u043a\u0438 \u2014 \u043f\u043e\u043c\u043e\u0436\u0435\u043c \u043f\u043e\u0434\u043e\u0431\u0440\u0430\u0442\u044c \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0443",
                            true, false, onBack, onNext, composableLambda(composer, -575379275, true, filterOptionsContent(1, budget)), composer, 12586422, 16
                        )
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(-860084003)
                        composer.startReplaceGroup(-860078821)
                        val backChanged = composer.changed(step)
                        var backValue = composer.rememberedValue()
                        if (backChanged || backValue === empty) {
                            backValue = StateSetterAction(24, step)
                            composer.updateRememberedValue(backValue)
                        }
                        val onBack = backValue as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-860077701)
                        val nextChanged = composer.changed(step)
                        var nextValue = composer.rememberedValue()
                        if (nextChanged || nextValue === empty) {
                            nextValue = StateSetterAction(25, step)
                            composer.updateRememberedValue(nextValue)
                        }
                        val onNext = nextValue as Function0<Any?>
                        composer.endReplaceGroup()
                        wizardStep(
                            "thumb_floors",
                            "\u041a\u0430\u043a\u043e\u0439 \u044d\u0442\u0430\u0436 \u043f\u0440\u0435\u0434\u043f\u043e\u0447\u0438\u0442\u0430\u0435\u0442\u0435?",
                            "\u0423\u0447\u0442\u0451\u043c \u043f\u0440\u0438 \u043e\u0442\u0431\u043e\u0440\u0435 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u043e\u0432",
                            true, false, onBack, onNext, composableLambda(composer, -320989868, true, filterOptionsContent(2, floor)), composer, 12586422, 16
                        )
                        composer.endReplaceGroup()
                    }
                    4 -> {
                        composer.startReplaceGroup(-860064682)
                        composer.startReplaceGroup(-860059493)
                        val backChanged = composer.changed(step)
                        var backValue = composer.rememberedValue()
                        if (backChanged || backValue === empty) {
                            backValue = StateSetterAction(26, step)
                            composer.updateRememberedValue(backValue)
                        }
                        val onBack = backValue as Function0<Any?>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-860058373)
                        val nextChanged = composer.changed(step)
                        var nextValue = composer.rememberedValue()
                        if (nextChanged || nextValue === empty) {
                            nextValue = StateSetterAction(27, step)
                            composer.updateRememberedValue(nextValue)
                        }
                        val onNext = nextValue as Function0<Any?>
                        composer.endReplaceGroup()
                        wizardStep(
                            "thumb_pin",
                            "\u0413\u0434\u0435 \u0438\u0449\u0435\u0442\u0435 \u043a\u0432\u0430\u0440\u0442\u0438\u0440\u0443?",
                            "\u041d\u0430\u0448\u0438 \u043f\u0440\u043e\u0435\u043a\u0442\u044b \u2014 \u0432 \u0427\u0435\u043b\u044f\u0431\u0438\u043d\u0441\u043a\u0435 \u0438 \u043e\u0431\u043b\u0430\u0441\u0442\u0438",
                            true, false, onBack, onNext, composableLambda(composer, -66600461, true, filterOptionsContent(3, location)), composer, 12586422, 16
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(-860043960)
                        // All answers are read here, so a change to any of them recomposes the
                        // results.
                        val purposeValue = purpose.value as String?
                        @Suppress("UNCHECKED_CAST")
                        val roomsValue = rooms.value as Set<Any?>
                        val budgetValue = budget.value as Double?
                        val floorValue = floor.value as String?
                        val locationValue = location.value as String?
                        composer.startReplaceGroup(-860038885)
                        val stepChanged = composer.changed(step)
                        var restartValue = composer.rememberedValue()
                        // onRestart is a StateSetterAction that receives only the step state.
                        if (stepChanged || restartValue === empty) {
                            restartValue = StateSetterAction(28, step)
                            composer.updateRememberedValue(restartValue)
                        }
                        val onRestart = restartValue as Function0<Any?>
                        composer.endReplaceGroup()
                        // flags and 0x3fe passes on the viewModel, favorites and nav slots (bits
                        // 1-9) and clears bit 0. The remaining resultsList slots are zero, so
                        // resultsList checks those parameters itself.
                        resultsList(
                            viewModel, favorites, nav, purposeValue, roomsValue, budgetValue, floorValue, locationValue, onRestart, composer,
                            flags and 0x3fe
                        )
                        composer.endReplaceGroup()
                    }
                }
                // Closes the root column opened before the title.
                composer.endNode()
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(WizardRestart(viewModel, favorites, nav, changedFlags, 2))
            }
        }

        @JvmStatic
        @JvmName("setStepValue")
        fun setStep(step: Int, state: MutableState<Any?>) {
            // Stores the step number boxed. The readers cast it back through Number.
            state.value = step
        }

        @JvmStatic
        fun wizardStep(
            imageName: String,
            title: String,
            subtitle: String,
            canContinue: Boolean,
            showBack: Boolean,
            onBack: Function0<Any?>,
            onNext: Function0<Any?>,
            content: ComposableLambda,
            composer: Composer,
            changedFlags: Int,
            defaultFlags: Int
        ) {
            var backVisible = showBack
            composer.startRestartGroup(-965780167)
            var dirty: Int
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changed(imageName)) 4 else 2) or changedFlags
            } else {
                dirty = changedFlags
            }
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changedFlags and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
            }
            if ((changedFlags and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(canContinue)) 2048 else 1024)
            }
            // Bit 0x10 of defaultFlags marks showBack as defaulted. Its slot is then filled with
            // 0x6000, so the composer is never asked about it, and backVisible becomes true once
            // the body runs.
            val backDefaulted = defaultFlags and 0x10
            if (backDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changedFlags and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(backVisible)) 16384 else 8192)
            }
            if ((0x30000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 131072 else 65536)
            }
            if ((0x180000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNext)) 1048576 else 524288)
            }
            if ((0xc00000 and changedFlags) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            // 0x492493 covers bit 0 and the low bit of eight slots. 4793490 (0x492492) means all
            // of them are unchanged.
            if ((0x492493 and dirty) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (backDefaulted != 0) {
                    backVisible = true
                }
                // LocalContext supplies the resources and the package name for the image lookup
                // below.
                val context = composer.consume(LocalContext) as Context
                val modifier = Modifier
                // verticalScroll with a remembered scroll state makes the whole step scroll, so
                // tall content can still be reached.
                val screenModifier: Modifier = Modifier.fillMaxSize().verticalScroll(LoweredCalls.rememberScrollState(composer)).padding(Dp(16f))
                val gap = 10f
                val columnSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(gap))
                val start: Alignment.Horizontal = Alignment.Start
                val columnPolicy: MeasurePolicy = LoweredCalls.columnPolicy(columnSpacing, start, composer, 6)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnModifier: Modifier = LoweredCalls.materialize(composer, screenModifier)
                val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetMeasurePolicy
                LoweredCalls.applySetter(composer, setPolicy, columnPolicy)
                val setLocals: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                LoweredCalls.applySetter(composer, setLocals, columnLocals)
                val setKeyHash: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    LoweredCalls.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier: Function2<ComposeUiNode, *, Unit> = ComposeUiNode.SetModifier
                LoweredCalls.applySetter(composer, setModifier, columnModifier)
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val headerPolicy: MeasurePolicy = LoweredCalls.rowPolicy(Arrangement.spacedBy(Dp(14f)), centerVertically, composer, 54)
                val headerHash = composer.compoundKeyHash
                val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val headerModifier: Modifier = LoweredCalls.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setPolicy, headerPolicy)
                LoweredCalls.applySetter(composer, setLocals, headerLocals)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    LoweredCalls.setKeyHash(headerHash, composer, headerHash, setKeyHash)
                }
                LoweredCalls.applySetter(composer, setModifier, headerModifier)
                // getIdentifier looks the drawable up by name and returns 0 when no such resource
                // exists. In that case the image is skipped and the title column sits alone in the
                // header.
                val identifier = context.resources.getIdentifier(imageName, "drawable", context.packageName)
                composer.startReplaceGroup(166691180)
                if (identifier != 0) {
                    LoweredCalls.image(
                        LoweredCalls.painterResource(identifier, composer, 0), null,
                        modifier.size(Dp(84f)).clip(RoundedCornerShape(Dp(18f))), null, null, 0.0f, null,
                        composer, 48, 120
                    )
                }
                composer.endReplaceGroup()
                val titlePolicy: MeasurePolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(5f)), start, composer, 6)
                val titleHash = composer.compoundKeyHash
                val titleLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val titleModifier: Modifier = LoweredCalls.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setPolicy, titlePolicy)
                LoweredCalls.applySetter(composer, setLocals, titleLocals)
                if (composer.inserting || composer.rememberedValue() != titleHash) {
                    LoweredCalls.setKeyHash(titleHash, composer, titleHash, setKeyHash)
                }
                LoweredCalls.applySetter(composer, setModifier, titleModifier)
                val headingSize = FontSizes.heading
                val bold: FontWeight = FontWeight.Bold
                val accent = Palette.accent
                // dirty shr 3 moves the title's slot from bits 4-6 to bits 1-3 for the text call.
                // The subtitle call uses shr 6 for bits 7-9.
                val titleFlags = dirty shr 3
                LoweredCalls.text(
                    title, null, accent, headingSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    (titleFlags and 0xe) or 0x30d80, 0, 131026
                )
                val bodySize = FontSizes.body
                LoweredCalls.text(
                    subtitle, null, TextColors.secondary, bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    ((dirty shr 6) and 0xe) or 0xd80, 0, 131058
                )
                // The two endNode calls close the title column and then the header row.
                composer.endNode()
                composer.endNode()
                val spacerHeight = 6f
                LoweredCalls.spacer(composer, modifier.height(Dp(spacerHeight)))
                // (dirty shr 21) and 0xe gives content its own change bits from bits 22-24.
                // Content emits into the root column between the two spacers.
                content.invoke(composer, (dirty shr 21) and 0xe)
                LoweredCalls.spacer(composer, modifier.height(Dp(spacerHeight)))
                val footerPolicy: MeasurePolicy = LoweredCalls.rowPolicy(Arrangement.spacedBy(Dp(gap)), centerVertically, composer, 54)
                val footerHash = composer.compoundKeyHash
                val footerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val footerModifier: Modifier = LoweredCalls.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setPolicy, footerPolicy)
                LoweredCalls.applySetter(composer, setLocals, footerLocals)
                if (composer.inserting || composer.rememberedValue() != footerHash) {
                    LoweredCalls.setKeyHash(footerHash, composer, footerHash, setKeyHash)
                }
                LoweredCalls.applySetter(composer, setModifier, footerModifier)
                val rowScope = LoweredCalls.rowScope()
                composer.startReplaceGroup(166713307)
                // The decision uses backVisible, not showBack, because a defaulted showBack has
                // already been turned to true.
                if (backVisible) {
                    val backBackground: Modifier = modifier.size(Dp(52f)).clip(CircleShape).background(
                        Color(Palette.surfaceMuted.toULong()), RectangleShape
                    )
                    composer.startReplaceGroup(166718522)
                    // When the onBack slot (bits 16-18) reads 131072, the ClickAction is rebuilt.
                    // Otherwise the first instance is kept.
                    val onBackChanged = (0x70000 and dirty) == 131072
                    var backValue = composer.rememberedValue()
                    if (onBackChanged || backValue === Composer.Empty) {
                        backValue = ClickAction(onBack, 17)
                        composer.updateRememberedValue(backValue)
                    }
                    val backClick = backValue as Function0<Any?>
                    composer.endReplaceGroup()
                    val backModifier: Modifier = backBackground.clickable(onClick = backClick as () -> Unit)
                    // The back control is a 52 dp circle in the muted surface colour, with a
                    // one-character text centred in it.
                    val boxPolicy: MeasurePolicy = LoweredCalls.boxPolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier: Modifier = LoweredCalls.materialize(composer, backModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    LoweredCalls.applySetter(composer, setPolicy, boxPolicy)
                    LoweredCalls.applySetter(composer, setLocals, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        LoweredCalls.setKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    LoweredCalls.applySetter(composer, setModifier, boxModifier)
                    LoweredCalls.text(
                        "\u2039", null, accent, headingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3462, 0, 131058
                    )
                    composer.endNode()
                }
                composer.endReplaceGroup()
                val buttonColors: ButtonColors = LoweredCalls.buttonColors(accent, 0L, composer, 14)
                val buttonShape: RoundedCornerShape = RoundedCornerShape(Dp(26f))
                // (dirty shr 18) and 0xe puts onNext's slot (bits 19-21) into the button's first
                // slot. (dirty shr 3) and 0x380 moves canContinue's slot from bits 10-12 to 7-9,
                // where the button's enabled argument sits.
                LoweredCalls.button(
                    onNext, LoweredCalls.weight(rowScope, modifier), canContinue, buttonShape, buttonColors, null, null, null, null,
                    @Composable { scope: RowScope -> ButtonContent.nextButton(scope) }, composer, ((dirty shr 18) and 0xe) or 0x30000000 or (titleFlags and 0x380), 480
                )
                // Closes the footer row and then the root column.
                composer.endNode()
                composer.endNode()
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart keeps backVisible after any default was applied, together with the
                // original defaultFlags.
                restartScope.updateScope(WizardStepRestart(
                    imageName, title, subtitle, canContinue, backVisible, onBack, onNext, content, changedFlags, defaultFlags
                )
                )
            }
        }

        @JvmStatic
        fun hasLetters(text: String): Boolean {
            for (index in 0 until text.length) {
                val ch = text[index]
                if (ch.code >= 128 || Character.isLetter(ch)) return true
            }
            return false
        }

        @JvmStatic
        fun addBackCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBack: Function1<Any?, Any?>) {
            // Registers a LambdaBackCallback that starts enabled and is tied to owner's lifecycle,
            // so the dispatcher removes it when that lifecycle is destroyed.
            dispatcher.addCallback(owner, LambdaBackCallback(onBack, true))
        }

        @JvmStatic
        fun resolveOffset(offset: Int, start: Int, end: Int, reversed: Boolean): Int {
            if (start < end) {
                if (if (!reversed) start <= offset else end - start > offset) {
                    if (reversed) return offset
                    return offset - start
                }
                if (if (reversed) start <= offset else end - start > offset) {
                    if (!reversed) return offset
                    return offset - start
                }
                if (!reversed) return 0
            } else if (reversed) return 0
            return end - start
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: Function1<Any?, Any?>
        ): SerialDescriptorImpl {
            // Blank names and StructureKind.CLASS are rejected with IllegalArgumentException
            // before the builder runs.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = ClassSerialDescriptorBuilder(serialName)
            builder.invoke(descriptorBuilder)
            // The element count comes from the names the builder added, and typeParameters is
            // copied into a list.
            return SerialDescriptorImpl(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, axis: Orientation) {
            if (axis == Orientation.Vertical) {
                check(Constraints(constraints).maxHeight != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                }
            } else {
                check(Constraints(constraints).maxWidth != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                }
            }
        }

        @JvmStatic
        fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            val targetTimeUnit: TimeUnit = targetUnit.timeUnit;
            val sourceTimeUnit: TimeUnit = sourceUnit.timeUnit;
            // Asks how many target units fit in one source unit. Example: seconds to milliseconds
            // gives 1000, so value is multiplied. Milliseconds to seconds gives 0, so value is
            // divided by the reverse factor, 1000, instead. Equal units give a factor of 1.
            val convert = targetTimeUnit.convert(1, sourceTimeUnit)
            return if (convert > 0) value * convert else value / sourceTimeUnit.convert(1, targetTimeUnit)
        }

        @JvmStatic
        fun deleteRecursively(store: FileSystem, dir: Path) {
            val children = try {
                store.list(dir)
            } catch (e: FileNotFoundException) {
                return
            }
            // Keeps deleting after a failure and rethrows the first error at the end.
            var firstError: IOException? = null
            for (path in children) {
                try {
                    // A child directory is emptied by recursion before its own delete call. A
                    // failure in metadata or in the recursion is caught the same way as a failed
                    // delete.
                    if (store.metadata(path).isDirectory) {
                        deleteRecursively(store, path)
                    }
                    store.delete(path)
                } catch (e: IOException) {
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }

        // Bit-level initial guess refined by two Newton iterations.
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            val guess = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            // Each line is one Newton step for x³ = value, computed as x - (x - value / x²) / 3,
            // with 0.33333334f as the float nearest one third. Two steps refine the guess built
            // from the bits.
            val refined = guess - (guess - value / (guess * guess)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun unsaveableMessage(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun textMetricsParams(view: TextView): PrecomputedTextCompat.Params {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return PrecomputedTextCompat.Params(view.textMetricsParams)
            }
            // The paint is copied, so later changes to the view's paint do not alter these params.
            val textPaint = TextPaint(view.getPaint())
            var textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = view.getBreakStrategy()
            val hyphenationFrequency = view.getHyphenationFrequency()
            // Password fields are always laid out left to right.
            if (view.getTransformationMethod() is PasswordTransformationMethod) {
                textDirectionHeuristic = TextDirectionHeuristics.LTR
            } else {
                var rtlLayout = 1
                if (sdk >= 28 && (view.getInputType() and 0xf) == 3) {
                    val directionality = Character.getDirectionality(
                        DecimalFormatSymbols.getInstance(view.getTextLocale()).digitStrings[0].codePointAt(0)
                    )
                    textDirectionHeuristic = if (directionality != 1.toByte() && directionality != 2.toByte()) {
                        TextDirectionHeuristics.LTR
                    } else {
                        TextDirectionHeuristics.RTL
                    }
                } else {
                    if (view.getLayoutDirection() != 1) {
                        rtlLayout = 0
                    }
                    // Maps the view's text direction setting: 2 is any-RTL, 3 LTR, 4 RTL, 5 locale
                    // and 7 first-strong RTL, while 6 keeps the first-strong LTR default. Any
                    // other value, such as inherit or first strong, becomes first-strong RTL only
                    // when the layout direction is RTL (1).
                    when (view.getTextDirection()) {
                        2 -> textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                        3 -> textDirectionHeuristic = TextDirectionHeuristics.LTR
                        4 -> textDirectionHeuristic = TextDirectionHeuristics.RTL
                        5 -> textDirectionHeuristic = TextDirectionHeuristics.LOCALE
                        6 -> {
                        }
                        7 -> textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (rtlLayout != 0) {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }
            return PrecomputedTextCompat.Params(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency)
        }
    }
}

