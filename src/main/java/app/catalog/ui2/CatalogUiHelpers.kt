@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.catalog.ui2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.os.LocaleList
import android.text.Layout
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.BackStackEntryIdViewModel
import apartments.ApartmentPlan
import app.ar.support.ArComposableDispatch
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import app.catalog.ui.CatalogListContent2
import app.catalog.ui.ApartmentDetailDialogContent
import app.catalog.ui.CatalogComposableSingletons
import app.catalog.ui.ForwardingContent
import app.catalog.ui.ItemListContent
import app.catalog.ui.RequestBottomSheetContent
import app.catalog.ui.RequestViewModel
import app.catalog.ui.ScreenContent3
import app.catalog.ui.StateDefaults
import app.catalog.ui.TimeMillisContent
import app.catalog.ui.formatArea
import app.catalog.ui.formatPrice
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.ar.support.NavigationAction
import app.ar.support.StateSetterAction
import app.compose.LoweredCalls
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.RealImageLoader
import coil.memory.MemoryCache
import coil.util.SingletonDiskCache
import dev.romainguy.kotlin.math.Float3
import dev.romainguy.kotlin.math.Quaternion
import dev.romainguy.kotlin.math.RotationsOrder
import dev.romainguy.kotlin.math.normalize
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import okhttp3.internal.toNonNegativeInt
import app.catalog.ui.theme.Palette
import app.catalog.ui.theme.TextColors
import app.catalog.ui.theme.TextSizes
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale as JavaLocale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt
import kotlin.reflect.KClass

abstract class CatalogUiHelpers {

    abstract fun execute()

    /**
     * Takes an untyped list and a query string and returns an untyped list; element types and how
     * the query matches are left to each subclass.
     */
    abstract fun filter(items: List<*>, query: String): List<*>

    companion object {
        // Mutable, process-wide and null until something assigns it. `@JvmField` exposes it as a
        // plain static field with no getter or setter, and nothing guards concurrent writes.
        @JvmField
        var defaultBrush: Brush? = null

        // Same kind of shared static slot as `defaultBrush`, holding a `FontFamily`; it starts
        // null.
        @JvmField
        var defaultFontFamily: FontFamily? = null

        // Shared static slot for a `DrawScope`, null until assigned, with the same unguarded
        // access as the other two fields.
        @JvmField
        var defaultDrawScope: DrawScope? = null

        // Wraps the Android key code in a Compose `Key` and returns that key's `Long` code, so the
        // result can be compared with the codes of Compose key constants.
        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return Key(event.keyCode).keyCode
        }

        // Last element of an int progression from start towards end with the given step.
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Returns the real last element, which differs from `end` when `end` cannot be reached
            // by whole steps. With step 3 from 0 to 10: `endRem` is 1, the start remainder is 0
            // and `diff` is 1, so the result is 9 (0, 3, 6, 9). From 1 to 10 the remainders match
            // and 10 is kept. Working with remainders instead of `end - start` keeps wide ranges
            // from overflowing.
            var last = end
            if (step > 0) {
                // When start is at or past end, `end` comes back unchanged, which is exact for
                // start == end.
                if (start < end) {
                    // Kotlin's `%` keeps the sign of the dividend, so a negative remainder is
                    // moved into 0 until step; for example -1 % 3 is -1 and becomes 2.
                    val endMod = last % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // Reached for any step that is not positive; zero is the only such value that is
                // not negative, so this is the zero-step guard.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror case for a negative step, using its magnitude. From 10 down to 0 by -3,
                // `startRem` is 1, the end remainder is 0 and `diff` is 1, so `last` rises from 0
                // to 1 (10, 7, 4, 1).
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = last % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    last += if (diff < 0) diff + negStep else diff
                }
            }
            return last
        }

        // Maps `KeyEvent.ACTION_DOWN` (0) to 2 and `ACTION_UP` (1) to 1; any other action, such as
        // `ACTION_MULTIPLE`, yields 0.
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            return when (event.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        // Picks a 5-bit slice of the hash, always in 0..31. Hash 100 with shift 5 gives 100 shr 5
        // = 3, then 3 and 31 = 3. Arithmetic `shr` sign-extends, but the mask keeps only five
        // bits, so negative hashes still land in range.
        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            return (hash shr shift) and 0x1f
        }

        // Removing its own key from a single element leaves the empty context; any other key
        // leaves the element as it is.
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun filterStringKeys(map: Map<*, *>, predicate: Function1<String, Boolean>): ArrayList<Any?> {
            val collected = LinkedHashMap<Any?, Any?>()
            val iterator = map.entries.iterator()
            if (!iterator.hasNext()) {
                val result = ArrayList<Any?>()
                for (key in collected.keys) {
                    if (predicate.invoke(key as String)) {
                        result.add(key)
                    }
                }
                return result
            }
            if (iterator.next().value == null) {
                throw NullPointerException()
            }
            throw ClassCastException()
        }

        // Parses lines such as "HTTP/1.1 200 OK" or "ICY 200 OK" into protocol, code and message.
        // Every malformed shape ends in the same `ProtocolException` carrying the whole line.
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            // Only the prefixes "HTTP/1." and "ICY " are accepted, and the match is case-sensitive
            // because `ignoreCase` is false.
            val isHttp1 = statusLine.startsWith("HTTP/1.", false)
            // HTTP/1.0 is the default, and it is also what an ICY line reports.
            var protocol = Protocol.HTTP_1_0
            val codeStart: Int
            if (isHttp1) {
                // In "HTTP/1.1 200 OK" the minor version sits at index 7, a space must sit at
                // index 8, and the three-digit code starts at 9. A line shorter than 9, such as
                // "HTTP/1.1", is rejected here.
                codeStart = 9
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // The character at index 7 as a number: '0' keeps HTTP/1.0, '1' selects HTTP/1.1,
                // and anything else, including a non-digit, is rejected.
                val minorVersion = statusLine[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + statusLine)
                    }
                    protocol = Protocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ", false)) {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // "ICY " is four characters long, so the code starts right after it.
                codeStart = 4
            }
            // The code is exactly three characters; a shorter line is rejected before `substring`
            // could throw.
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val code = try {
                // A non-numeric code raises `NumberFormatException`, which is rethrown as
                // `ProtocolException`, the same type as every other rejection here.
                Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val message: String
            // A line that ends right after the code, like "HTTP/1.1 204", gets an empty message.
            // Otherwise a space must follow the code and the message is everything after it; for
            // "ICY 200 OK" that is `substring(8)`, giving "OK".
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return StatusLine(protocol, code, message)
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            val size = headers.size
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // -1 marks a numeric directive as absent.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (index in 0 until size) {
                val name = headers.name(index)
                val value = headers.value(index)
                if (name.equals("Cache-Control", true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (name.equals("Pragma", true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }
                // Splits the value into directives separated by ',' or ';'. Tracing "max-age=60,
                // no-cache": `max-age` ends at '=', its parameter is "60", and `pos` stops on the
                // ','. The next round meets the ',' at once, yields an empty directive that
                // matches nothing, and steps past it. The last round trims " no-cache" to
                // "no-cache".
                var pos = 0
                while (pos < value.length) {
                    var tokenEnd = pos
                    while (tokenEnd < value.length && !"=,;".contains(value[tokenEnd])) {
                        tokenEnd++
                    }
                    val directive = value.substring(pos, tokenEnd).trim().toString()
                    // A parameter exists only when the token ended on '='; the end of the value,
                    // ',' or ';' means the directive stands alone.
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        var paramStart = tokenEnd + 1
                        // Spaces and tabs after '=' are skipped before looking for a quote.
                        while (paramStart < value.length && (value[paramStart] == ' ' || value[paramStart] == '\t')) {
                            paramStart++
                        }
                        // A quoted parameter runs to the next '"' and keeps inner spaces and any
                        // ',' or ';' untrimmed, as in `private="a, b"`; parsing resumes right
                        // after the closing quote.
                        if (paramStart < value.length && value[paramStart] == '"') {
                            val quoteStart = paramStart + 1
                            val quoteEnd = value.indexOf('"', quoteStart)
                            parameter = value.substring(quoteStart, quoteEnd)
                            pos = quoteEnd + 1
                        } else {
                            // An unquoted parameter runs to the next ',' or ';' and is trimmed, so
                            // "max-age = 60 ," yields the directive "max-age" and the parameter
                            // "60".
                            pos = paramStart
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(paramStart, pos).trim().toString()
                        }
                    } else {
                        // Steps past the separator. At the end of the value this moves `pos`
                        // beyond the length and ends the loop.
                        pos = tokenEnd + 1
                        parameter = null
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = parameter.toNonNegativeInt(-1)
                        "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = parameter.toNonNegativeInt(-1)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) -> maxStaleSeconds = parameter.toNonNegativeInt(Int.MAX_VALUE)
                        "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = parameter.toNonNegativeInt(-1)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            // Directive names are compared without case, and unknown names are ignored.
            // `max-stale` passes `Int.MAX_VALUE` as its default, where `max-age`, `s-maxage` and
            // `min-fresh` pass -1. Only the raw text is dropped when it cannot stand for all the
            // caching headers; the parsed flags are returned either way.
            val rawHeader = if (!canUseHeaderValue) null else headerValue
            return CacheControl(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, rawHeader,
            )
        }

        // Identity check against the empty context: adding nothing returns this element itself,
        // without building a combined context.
        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return if (context !== EmptyCoroutineContext) element.plus(context) else element
        }

        // Fills every unspecified attribute of the style with its default value.
        @JvmStatic
        fun resolveTextStyleDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
            // Each unspecified span attribute gets a concrete value: black foreground, 14 sp size,
            // normal weight, zero letter spacing, no baseline shift or geometric transform,
            // transparent background, no decoration or shadow, and `Fill` drawing. A style with
            // every attribute already set comes back with equal values in a new `TextStyle`.
            val spanStyle = style.spanStyle
            val textForeground = spanStyle.textForegroundStyle
            val foreground = if (textForeground == TextForegroundStyle.Unspecified) TextForegroundStyle.from(Color.Black) else textForeground
            val fontSize = if (spanStyle.fontSize.isUnspecified) 14.sp else spanStyle.fontSize
            val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
            // Null font style and synthesis are rebuilt from raw values 0 and 1 instead of being
            // copied.
            val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
            val fontFamily = spanStyle.fontFamily ?: FontFamily.Default
            val fontFeatureSettings = spanStyle.fontFeatureSettings ?: ""
            var letterSpacing = spanStyle.letterSpacing
            if (letterSpacing.isUnspecified) {
                letterSpacing = 0.sp
            }
            val baselineShift = BaselineShift(spanStyle.baselineShift?.multiplier ?: 0.0f)
            val geometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform.None
            var localeList = spanStyle.localeList
            // When the style names no locales, the platform default list is copied locale by
            // locale into a Compose list.
            if (localeList == null) {
                val platformLocales = LocaleList.getDefault()
                // The converted locale list is cached by the library (`LocaleList.current`), which
                // rebuilds it only when `LocaleList.getDefault()` returns a different instance.
                val size = platformLocales.size()
                val locales = ArrayList<Locale>(size)
                for (index in 0 until size) {
                    val locale = platformLocales.get(index)
                    locales.add(Locale(locale))
                }
                localeList = androidx.compose.ui.text.intl.LocaleList(locales)
            }
            val background = if (spanStyle.background == Color.Unspecified) Color.Transparent else spanStyle.background
            val textDecoration = spanStyle.textDecoration ?: TextDecoration.None
            val shadow = spanStyle.shadow ?: Shadow.None
            val drawStyle: DrawStyle = spanStyle.drawStyle ?: Fill
            val resolvedSpan = SpanStyle(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow,
                spanStyle.platformStyle, drawStyle,
            )
            val paragraph = style.paragraphStyle
            val textAlign = if (paragraph.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraph.textAlign
            var textDirection = paragraph.textDirection
            // The layout direction picks the fallback by ordinal, 0 for Ltr and 1 for Rtl.
            // `Content` becomes the matching ContentOr variant and `Unspecified` becomes the fixed
            // direction, so under Rtl they turn into `ContentOrRtl` and `Rtl`.
            if (textDirection == TextDirection.Content) {
                textDirection = when (direction.ordinal) {
                    0 -> TextDirection.ContentOrLtr
                    1 -> TextDirection.ContentOrRtl
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (textDirection == TextDirection.Unspecified) {
                textDirection = when (direction.ordinal) {
                    0 -> TextDirection.Ltr
                    1 -> TextDirection.Rtl
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Line height is passed through even when unspecified, like `lineHeightStyle` and the
            // platform styles, so these may still be unset in the result.
            val lineHeight = if (paragraph.lineHeight.isUnspecified) TextUnit.Unspecified else paragraph.lineHeight
            val textIndent = paragraph.textIndent ?: TextIndent.None
            // Unspecified line breaking falls back to `LineBreak.Simple` and hyphenation to none;
            // a null text motion becomes `Static`.
            val lineBreak = if (paragraph.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraph.lineBreak
            val hyphens = if (paragraph.hyphens == Hyphens.Unspecified) Hyphens.None else paragraph.hyphens
            val textMotion = paragraph.textMotion ?: TextMotion.Static
            val resolvedParagraph = ParagraphStyle(
                textAlign, textDirection, lineHeight, textIndent, paragraph.platformStyle, paragraph.lineHeightStyle, lineBreak, hyphens,
                textMotion,
            )
            // The original style-level `platformStyle` is carried over unchanged.
            return TextStyle(resolvedSpan, resolvedParagraph, style.platformStyle)
        }

        // Turns a line height in sp or em into pixels for a font size already in pixels.
        @JvmStatic
        fun resolveLineHeightInPx(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
            // For em, 1.5 em at a 20 px font size gives 30 px. Any unit other than sp or em,
            // including unspecified, gives NaN rather than a size.
            val unitType = lineHeight.type
            val ratio: Float
            if (unitType == TextUnitType.Sp) {
                // When `density.fontScale` is at most 1.05, the absolute line height is converted
                // directly. Above that, it is expressed as a ratio of the font size and scaled.
                if (!(density.fontScale > 1.05)) {
                    return with(density) { lineHeight.toPx() }
                }
                // Above the threshold, 24 sp against a font that converts to 16 sp is a ratio of
                // 1.5, and the result is 1.5 times `fontSize` in pixels.
                val fontSizeSp = with(density) { fontSize.toSp() }
                ratio = lineHeight.value / fontSizeSp.value
            } else {
                if (unitType != TextUnitType.Em) {
                    return Float.NaN
                }
                ratio = lineHeight.value
            }
            return ratio * fontSize
        }

        // Asks the nearest bring-into-view responder to show `rect` within this node's layout.
        @JvmStatic
        suspend fun bringIntoView(node: DelegatableNode, rect: Rect): Any? {
            // `requireLayoutCoordinates` is only reached once the node is attached. The responder
            // is the nearest ancestor registered under `BringIntoViewResponderNode.TraverseKey`,
            // or the default parent when there is none.
            val attached = node.node.isAttached
            var result: Any? = Unit
            if (attached) {
                val coordinates = node.requireLayoutCoordinates()
                val responder: BringIntoViewParent?
                if (!node.node.isAttached) {
                    responder = null
                } else {
                    val found = node.findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?
                    responder = found ?: node.defaultBringIntoViewParent()
                }
                if (responder != null) {
                    // The rect is handed over as a lambda, so the responder reads `rect` when it
                    // needs it.
                    val outcome: Any? = responder.bringChildIntoView(coordinates) { rect }
                    // Only a suspended outcome is passed on. Any other outcome returns `Unit`,
                    // as does a detached node or a missing responder.
                    if (outcome === COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
            }
            return result
        }

        // Adds a platform foreground color span over start until end.
        @JvmStatic
        fun Spannable.setForegroundColorSpan(
            color: Long,
            start: Int,
            end: Int,
        ) {
            // The packed value of `Color.Unspecified` means no color, so no span is added.
            // Otherwise the packed Long is rebuilt as a `Color` and converted to an ARGB int for
            // the platform span.
            if (color == Color.Unspecified.value.toLong()) return
            // `SPAN_EXCLUSIVE_EXCLUSIVE` keeps text inserted at either edge outside the span.
            setSpan(
                ForegroundColorSpan(Color(color.toULong()).toArgb()),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        // Adds a platform size span over start until end, chosen by the unit of `fontSize`.
        @JvmStatic
        fun Spannable.setFontSizeSpan(
            fontSize: TextUnit,
            density: Density,
            start: Int,
            end: Int,
        ) {
            // Sp sizes become an absolute pixel span; for example, 16 sp at density 2 and font
            // scale 1 is 32 px, rounded to the nearest int, and `false` means pixels, not dip. Em
            // sizes become a relative span, so 1.5 em draws the range at 1.5 times the surrounding
            // size. Any other unit, such as unspecified, adds no span.
            val unitType = fontSize.type
            if (unitType == TextUnitType.Sp) {
                setSpan(
                    AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else if (unitType == TextUnitType.Em) {
                setSpan(
                    RelativeSizeSpan(fontSize.value),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        // Returns the JDK's immutable one-element set; adding to it or removing from it throws
        // `UnsupportedOperationException`.
        @JvmStatic
        fun <T> singletonSet(value: T): Set<T> =
            Collections.singleton(value)

        // Always throws; the `Unit` return is never reached.
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        // Converts a 64-bit value read as unsigned to a double.
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        // Looks up or creates a view model of `modelClass` in the owner's store inside a
        // replaceable group.
        @JvmStatic
        fun viewModelOf(
            modelClass: KClass<out ViewModel>,
            owner: ViewModelStoreOwner,
            extras: CreationExtras,
            composer: Composer,
        ): ViewModel {
            // The replaceable group brackets the provider lookup as one group in the composition,
            // and `endReplaceableGroup` has to run before returning.
            composer.startReplaceableGroup(1673618944)
            // Owners of type `HasDefaultViewModelProviderFactory` supply their own factory and use the passed
            // `extras`. Any other owner gets the fallback factory and extras, and the passed
            // `extras` are ignored.
            val isFactoryOwner = owner is HasDefaultViewModelProviderFactory
            val provider: ViewModelProvider
            if (isFactoryOwner) {
                val store = owner.viewModelStore
                val factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                provider = ViewModelProvider(store, factory, extras)
            } else {
                val factory: ViewModelProvider.Factory = if (isFactoryOwner) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                } else {
                    DefaultViewModelProviderFactory
                }
                val defaultExtras: CreationExtras = if (isFactoryOwner) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                provider = ViewModelProvider(owner.viewModelStore, factory, defaultExtras)
            }
            // `ViewModelProvider.get` returns the instance already held in the owner's store for
            // this class, or creates one with the chosen factory and stores it there.
            val viewModel = provider.get(modelClass)
            composer.endReplaceableGroup()
            return viewModel
        }

        // Page for one apartment of one project. Both are resolved by id from the collected
        // catalog. The page emits a root column whose weighted, scrollable part holds the header,
        // the clickable plan card, the details card and the price card, followed by a request
        // button area for free apartments. The plan dialog and the request sheet are driven by two
        // saveable states read as booleans.
        @JvmStatic
        fun ApartmentScreen(
            catalog: CatalogViewModel,
            favorites: FavoritesViewModel,
            projectId: String,
            apartmentId: String,
            nav: NavHostController,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(438597343)
            // Change bits per parameter: 2 means the composer saw the same value, 4 a different
            // one. `catalog` uses bits 1..3, `projectId` bits 7..9 and `apartmentId` bits 10..12,
            // and a slot the caller already filled in `changed` is left as given.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(catalog)) 4 else 2) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(projectId)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changed(apartmentId)) 2048 else 1024) else dirty
            // The body is skipped only when `catalog`, `projectId` and `apartmentId` all report
            // "same" (2 + 128 + 1024 = 1154), bit 0 is clear, and `composer.skipping` allows skipping.
            // Otherwise everything below is emitted again.
            if ((dirtyAll and 0x483) != 1154 || !composer.skipping) {
                // Collecting `catalog.catalog` as state ties this restart scope to the catalog, so
                // a new list recomposes the page.
                val state = LoweredCalls.collectAsState(catalog.catalog, composer).value as List<CatalogProject>
                val project = state.firstOrNull { p -> p.id == projectId }
                // For an unknown project the restart group is closed before the early return,
                // keeping the group opened above balanced. A restart lambda is still registered,
                // so the page is composed again once the catalog changes.
                if (project == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ScreenContent3(catalog, favorites, projectId, apartmentId, nav, changed, 1) as (Composer, Int) -> Unit)
                    }
                    return
                }
                // Same early exit for an apartment id missing from the found project, with its own
                // restart lambda.
                val apt = project.apartments.firstOrNull { a -> a.id == apartmentId }
                if (apt == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ScreenContent3(catalog, favorites, projectId, apartmentId, nav, changed, 2) as (Composer, Int) -> Unit)
                    }
                    return
                }

                // The init lambda for `requestOpen` is remembered once in its own replace group.
                // `rememberSaveable` gets an empty inputs array, so input changes never reset the
                // state.
                composer.startReplaceGroup(631052217)
                var requestInitSaved = composer.rememberedValue()
                // `Composer.Empty` marks a slot that has never been written; the identity checks
                // against it are what make each remembered value here get created exactly once.
                val emptyMarker = Composer.Empty
                if (requestInitSaved === emptyMarker) {
                    requestInitSaved = StateDefaults(23)
                    composer.updateRememberedValue(requestInitSaved)
                }
                val requestInit = requestInitSaved as Function0<Unit>
                composer.endReplaceGroup()
                val requestOpen = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, requestInit, composer, 3072, 6) as MutableState<Any?>

                val modifier = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val topArrangement = Arrangement.Top
                val startAlignment = Alignment.Start

                // root column
                val rootPolicy = LoweredCalls.columnPolicy(topArrangement, startAlignment, composer, 0)
                // The compound key, current locals and materialized modifier are read before the
                // node starts, then written into the node by the setters that follow.
                val rootKey = composer.compoundKeyHash
                val rootLocals = composer.currentCompositionLocalMap
                val rootModifier = LoweredCalls.materialize(composer, fillMaxSize)
                // `ComposeUiNode.Constructor` creates every layout node on this page; the measure
                // policy decides whether a node lays out as a column or a row.
                val nodeFactory = ComposeUiNode.Constructor
                // Every layout node follows the same order: start the node, then create it when
                // inserting (`composer.inserting`) or reuse the existing one, then set measure policy,
                // locals, composite key and modifier. Setting properties before the node exists,
                // or changing this order, breaks node reuse between passes.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                LoweredCalls.applySetter(composer, setMeasurePolicy, rootPolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                LoweredCalls.applySetter(composer, setLocalMap, rootLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only on insertion or when it differs from the
                // value remembered for this node, so it is not set again on every pass.
                if (composer.inserting || composer.rememberedValue() != rootKey) {
                    LoweredCalls.setKeyHash(rootKey, composer, rootKey, setCompositeKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                LoweredCalls.applySetter(composer, setModifier, rootModifier)

                // scrollable content column
                val scrollModifier = ColumnScopeInstance.run { Modifier.weight(1f, true) }.verticalScroll(LoweredCalls.rememberScrollState(composer))
                // 16 dp is used for the content padding, the gap between cards and the card
                // corners; 6 dp spaces the header lines; 9 and 4 dp pad the status tag.
                val largeSpacing = 16f
                val contentModifier = scrollModifier.padding(Dp(largeSpacing))
                // `spacedBy` puts 16 dp between consecutive cards only, not before the first or
                // after the last.
                val contentPolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(largeSpacing)), startAlignment, composer, 6)
                val contentKey = composer.compoundKeyHash
                val contentLocals = composer.currentCompositionLocalMap
                val contentMaterialized = LoweredCalls.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, contentPolicy)
                LoweredCalls.applySetter(composer, setLocalMap, contentLocals)
                if (composer.inserting || composer.rememberedValue() != contentKey) {
                    LoweredCalls.setKeyHash(contentKey, composer, contentKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, contentMaterialized)

                // header column
                val smallSpacing = 6f
                // 6 dp separate the title row from the apartment title below it.
                val headerPolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(smallSpacing)), startAlignment, composer, 6)
                val headerKey = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = LoweredCalls.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, headerPolicy)
                LoweredCalls.applySetter(composer, setLocalMap, headerLocals)
                if (composer.inserting || composer.rememberedValue() != headerKey) {
                    LoweredCalls.setKeyHash(headerKey, composer, headerKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, headerMaterialized)

                // project title and status tag row
                val titleRowPolicy = LoweredCalls.rowPolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val titleRowKey = composer.compoundKeyHash
                val titleRowLocals = composer.currentCompositionLocalMap
                val titleRowMaterialized = LoweredCalls.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, titleRowPolicy)
                LoweredCalls.applySetter(composer, setLocalMap, titleRowLocals)
                if (composer.inserting || composer.rememberedValue() != titleRowKey) {
                    LoweredCalls.setKeyHash(titleRowKey, composer, titleRowKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, titleRowMaterialized)
                val rowScope = LoweredCalls.rowScope()
                val projectTitle = project.name
                val bodySize = TextSizes.body
                val semiBold = FontWeight.SemiBold
                LoweredCalls.text(projectTitle, null, Palette.heading, bodySize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026)
                // Weight applied to a bare modifier in the row scope gives the spacer all the free
                // width between the two texts.
                LoweredCalls.spacer(composer, LoweredCalls.weight(rowScope, modifier))
                val statusLabel = apt.statusLabel()
                val smallSize = TextSizes.small
                // Free apartments get the primary text color and the available-tag background;
                // every other status uses the neutral tag colors.
                val tagTextColor = if (apt.isFree) Palette.primary else Palette.tagText
                val tagClip = modifier.clip(RoundedCornerShape(Dp(12f)))
                val tagBackground = if (apt.isFree) Palette.availableTagBackground else Palette.tagBackground
                val rectangle = RectangleShape
                // Palette colors are stored as packed Longs and turned back into `Color` through
                // `toULong`.
                val tagModifier = tagClip.background(Color(tagBackground.toULong()), rectangle)
                val mediumSpacing = 9f
                val tinySpacing = 4f
                LoweredCalls.text(statusLabel, tagModifier.padding(horizontal = Dp(mediumSpacing), vertical = Dp(tinySpacing)),
                    tagTextColor, smallSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131024)
                // This closes the title row; the `endNode` after the apartment title closes the
                // header column.
                composer.endNode()
                // `summary()` gives the large bold title; the same text is handed to the request
                // sheet later.
                val apartmentTitle = apt.summary()
                val titleSize = TextSizes.title
                val bold = FontWeight.Bold
                LoweredCalls.text(apartmentTitle, null, Palette.onSurface, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026)
                composer.endNode()

                // The dialog state gets its own remembered init lambda in a separate replace
                // group, independent of `requestOpen`.
                composer.startReplaceGroup(52423671)
                var planInitSaved = composer.rememberedValue()
                if (planInitSaved === emptyMarker) {
                    planInitSaved = StateDefaults(24)
                    composer.updateRememberedValue(planInitSaved)
                }
                val planInit = planInitSaved as Function0<Unit>
                composer.endReplaceGroup()
                // `showDialog` is saveable, so the dialog's open state is restored after
                // recreation.
                val showDialog = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, planInit, composer, 3072, 6) as MutableState<Any?>

                // floor plan card
                val planClip = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(Dp(largeSpacing)))
                val cardBackground = Palette.surface
                val planBackground = planClip.background(Color(cardBackground.toULong()), rectangle)
                // The click handler is remembered and rebuilt only when `showDialog` is a
                // different state object, so passes over the same state reuse one lambda.
                composer.startReplaceGroup(52429589)
                val openPlanChanged = composer.changed(showDialog)
                var openPlanSaved = composer.rememberedValue()
                if (openPlanChanged || openPlanSaved === emptyMarker) {
                    openPlanSaved = StateSetterAction(10, showDialog)
                    composer.updateRememberedValue(openPlanSaved)
                }
                val openPlan = openPlanSaved as Function0<Unit>
                composer.endReplaceGroup()
                // The click target covers the whole rounded card: `clickable` comes after the clip
                // and background but before the 8 dp vertical padding, so the padding lies inside
                // the clickable area.
                val planModifier = planBackground.clickable(onClick = openPlan)
                    .padding(vertical = Dp(8f))
                val centerAlignment = Alignment.CenterHorizontally
                // `CenterHorizontally` centers the plan drawing and the hint across the card
                // width.
                val planPolicy = LoweredCalls.columnPolicy(topArrangement, centerAlignment, composer, 48)
                val planKey = composer.compoundKeyHash
                val planLocals = composer.currentCompositionLocalMap
                val planMaterialized = LoweredCalls.materialize(composer, planModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, planPolicy)
                LoweredCalls.applySetter(composer, setLocalMap, planLocals)
                if (composer.inserting || composer.rememberedValue() != planKey) {
                    LoweredCalls.setKeyHash(planKey, composer, planKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, planMaterialized)
                ApartmentPlan.showApartment(project, apt, 290f, composer, 384)
                val hintColor = TextColors.hint
                LoweredCalls.text("Типовая планировка — нажмите, чтобы приблизить",
                    modifier.padding(bottom = Dp(smallSpacing)), hintColor,
                    smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0,
                    131056)
                composer.endNode()
                // The dialog sits in its own replace group, so showing or hiding it does not shift
                // the slots of the cards that follow.
                composer.startReplaceGroup(52442941)
                if (showDialog.value as Boolean) {
                    composer.startReplaceGroup(52444886)
                    val closePlanChanged = composer.changed(showDialog)
                    var closePlanSaved = composer.rememberedValue()
                    if (closePlanChanged || closePlanSaved === emptyMarker) {
                        closePlanSaved = StateSetterAction(11, showDialog)
                        composer.updateRememberedValue(closePlanSaved)
                    }
                    val closePlan = closePlanSaved as Function0<Unit>
                    composer.endReplaceGroup()
                    // While `showDialog` is true the dialog is emitted in the content column right
                    // after the plan card, with the remembered close action as its dismiss
                    // callback.
                    ApartmentDetailDialog(project, apt, closePlan, composer, 0)
                }
                composer.endReplaceGroup()

                // apartment details card
                val detailsModifier = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(Dp(largeSpacing)))
                    .background(Color(cardBackground.toULong()), rectangle).padding(Dp(largeSpacing))
                val detailsPolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(mediumSpacing)), startAlignment, composer, 6)
                val detailsKey = composer.compoundKeyHash
                val detailsLocals = composer.currentCompositionLocalMap
                val detailsMaterialized = LoweredCalls.materialize(composer, detailsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, detailsPolicy)
                LoweredCalls.applySetter(composer, setLocalMap, detailsLocals)
                if (composer.inserting || composer.rememberedValue() != detailsKey) {
                    LoweredCalls.setKeyHash(detailsKey, composer, detailsKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, detailsMaterialized)
                // Rows for fields that can be absent sit in replace groups. A null section or a
                // non-positive price per area skips its row without moving the slots of later
                // rows.
                LabeledValueRow("Корпус", apt.building, composer, 6)
                composer.startReplaceGroup(-21085862)
                val section = apt.section
                if (section != null) LabeledValueRow("Секция", section, composer, 6)
                composer.endReplaceGroup()
                // The floor is shown as its plain `toString()`, while area and price go through
                // the shared formatters.
                LabeledValueRow("Этаж", apt.floor.toString(), composer, 6)
                LabeledValueRow("Квартира №", apt.number, composer, 6)
                LabeledValueRow("Площадь", formatArea(apt.area), composer, 6)
                composer.startReplaceGroup(-21079658)
                // `pricePerArea()` is called twice, once for the check and once for the shown
                // value.
                if (apt.pricePerArea() > 0.0) LabeledValueRow("Цена за м²", formatPrice(apt.pricePerArea()), composer, 6)
                composer.endReplaceGroup()
                composer.endNode()

                // price card
                val priceModifier = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(Dp(largeSpacing)))
                    .background(Color(cardBackground.toULong()), rectangle).padding(Dp(largeSpacing))
                val pricePolicy = LoweredCalls.columnPolicy(Arrangement.spacedBy(Dp(tinySpacing)), startAlignment, composer, 6)
                val priceKey = composer.compoundKeyHash
                val priceLocals = composer.currentCompositionLocalMap
                val priceMaterialized = LoweredCalls.materialize(composer, priceModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, pricePolicy)
                LoweredCalls.applySetter(composer, setLocalMap, priceLocals)
                if (composer.inserting || composer.rememberedValue() != priceKey) {
                    LoweredCalls.setKeyHash(priceKey, composer, priceKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, priceMaterialized)
                // Price card: the caption, the formatted total in the accent color at headline
                // size, and a hint line, spaced 4 dp apart.
                val secondaryColor = TextColors.secondary
                LoweredCalls.text("Стоимость", null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058)
                val totalPrice = formatPrice(apt.price)
                val headlineSize = TextSizes.headline
                val accent = Palette.primary
                LoweredCalls.text(totalPrice, null, accent, headlineSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 131026)
                LoweredCalls.text("Ипотека: семейная, IT и льготные программы — уточните у менеджера", null, hintColor,
                    smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                    131058)
                composer.endNode()
                // This second `endNode` closes the scrollable content column, so the button area
                // below becomes a sibling inside the root column, outside the scroll.
                composer.endNode()

                // Only free apartments get the request button area; the replace group keeps later
                // slots stable when the status changes.
                composer.startReplaceGroup(-1221407275)
                if (apt.isFree) {
                    // request button area
                    val buttonAreaModifier = modifier.fillMaxWidth(1.0f)
                        .background(Color(cardBackground.toULong()), rectangle).padding(horizontal = Dp(largeSpacing), vertical = Dp(10f))
                    val buttonAreaPolicy = LoweredCalls.columnPolicy(topArrangement, centerAlignment, composer, 48)
                    val buttonAreaKey = composer.compoundKeyHash
                    val buttonAreaLocals = composer.currentCompositionLocalMap
                    val buttonAreaMaterialized = LoweredCalls.materialize(composer, buttonAreaModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredCalls.applySetter(composer, setMeasurePolicy, buttonAreaPolicy)
                    LoweredCalls.applySetter(composer, setLocalMap, buttonAreaLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonAreaKey) {
                        LoweredCalls.setKeyHash(buttonAreaKey, composer, buttonAreaKey, setCompositeKey)
                    }
                    LoweredCalls.applySetter(composer, setModifier, buttonAreaMaterialized)
                    // The button takes the primary color and a 26 dp corner shape; its label is
                    // the shared `requestButtonContent` from `CatalogComposableSingletons`.
                    val buttonColors = LoweredCalls.buttonColors(accent, 0L, composer, 14)
                    val buttonShape = RoundedCornerShape(Dp(26f))
                    val buttonModifier = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(52496884)
                    // Rebuilt only when `requestOpen` is a different state object, so one
                    // remembered handler serves every pass.
                    val openRequestChanged = composer.changed(requestOpen)
                    var openRequestSaved = composer.rememberedValue()
                    if (openRequestChanged || openRequestSaved === emptyMarker) {
                        openRequestSaved = StateSetterAction(8, requestOpen)
                        composer.updateRememberedValue(openRequestSaved)
                    }
                    val openRequest = openRequestSaved as Function0<Unit>
                    composer.endReplaceGroup()
                    LoweredCalls.button(openRequest, buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                        CatalogComposableSingletons.requestButtonContent, composer, 805306416, 484)
                    LoweredCalls.text("Менеджер получит заявку сразу и перезвонит вам",
                        modifier.padding(top = Dp(tinySpacing)),
                        secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3510, 0, 131056)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the root column. The request sheet below is emitted after it, as a
                // sibling of the root column rather than inside that layout.
                composer.endNode()
                // The request card depends only on `requestOpen`, not on `apt.isFree`. If
                // the flag is already set when availability changes, the card still shows.
                if (requestOpen.value as Boolean) {
                    val requestProjectTitle = project.name
                    val requestApartmentTitle = apt.summary()
                    composer.startReplaceGroup(631188599)
                    val closeRequestChanged = composer.changed(requestOpen)
                    var closeRequestSaved = composer.rememberedValue()
                    if (closeRequestChanged || closeRequestSaved === emptyMarker) {
                        closeRequestSaved = StateSetterAction(9, requestOpen)
                        composer.updateRememberedValue(closeRequestSaved)
                    }
                    val closeRequest = closeRequestSaved as Function0<Unit>
                    composer.endReplaceGroup()
                    // Arguments follow the parameter order of `ApartmentCard`: project name,
                    // apartment id, apartment summary, price, and the close action, which
                    // `ApartmentCard` hands to the bottom sheet.
                    ApartmentCard(requestProjectTitle, apt.id, requestApartmentTitle, apt.price, closeRequest, composer, 0)
                }
            } else {
                // All compared parameters matched and skipping was allowed, so the previous output
                // is kept as it is.
                composer.skipToGroupEnd()
            }
            // The restart lambda lets the runtime rerun just this function with the same arguments
            // when state it read changes.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenContent3(catalog, favorites, projectId, apartmentId, nav, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        // One full-width row: the label in the secondary color at body size on the left, a
        // weighted spacer, and the value in bold on the right.
        @JvmStatic
        fun LabeledValueRow(label: String, value: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(-808579649)
            // Label change bits go to slot bits 1..3 (2 same, 4 different), and value bits to 4..6
            // (16 same, 32 different).
            val labelDirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) labelDirty or (if (composer.changed(value)) 32 else 16) else labelDirty
            // The body is skipped only when both `label` (bits 0..2) and `value` (bits 4..6)
            // report "same" and `composer.skipping` allows skipping.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val rowModifier = modifier.fillMaxWidth(1.0f)
                val rowPolicy = LoweredCalls.rowPolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = LoweredCalls.materialize(composer, rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                LoweredCalls.applySetter(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    LoweredCalls.setKeyHash(compositeKey, composer, compositeKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, ComposeUiNode.SetModifier, materialized)
                val rowScope = LoweredCalls.rowScope()
                val bodySize = TextSizes.body
                // `dirty and 0xe` hands the label's change bits on to the text call, so that call
                // can skip too when the label is unchanged.
                LoweredCalls.text(label, null, TextColors.secondary, bodySize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, (dirty and 0xe) or 0xd80, 0, 131058)
                LoweredCalls.spacer(composer, LoweredCalls.weight(rowScope, modifier))
                val bold = FontWeight.Bold
                // `shr 3` moves the value's bits from 4..6 down to 1..3, into the text call's
                // first slot: 16 becomes 2 and 32 becomes 4.
                LoweredCalls.text(value, null, Palette.onSurface, bodySize, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, ((dirty shr 3) and 0xe) or 0x30d80, 0, 131026)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the original `changed` and both strings.
                scope.updateScope(ArComposableDispatch(changed, 3, label, value) as (Composer, Int) -> Unit)
            }
        }

        // Consent sentence with two linked phrases, built from four text parts in which only the
        // linked parts carry a URL.
        @JvmStatic
        fun PrivacyConsentText(fontSize: Long, composer: Composer, changed: Int) {
            var textSize = fontSize
            composer.startRestartGroup(944367235)
            // Forcing 6 into the slot means `fontSize` is never compared. The skip check depends
            // only on bit 0 of `changed` and `composer.skipping`.
            val dirty = changed or 6
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // On a full pass the size is replaced by `TextSizes.small`, and that value is also
                // what the restart lambda captures; after a skip it captures the passed
                // `fontSize`.
                textSize = TextSizes.small
                // The flags passed on are `((dirty shl 3) and 0x70) or 6`. Since `dirty` has 6
                // set, this is at least 0x30 or 6, so `RichTextBlock` compares neither its parts
                // nor its size and can skip whenever the composer allows.
                RichTextBlock(
                    listOf(
                        Pair("Согласен на ", null),
                        Pair("обработку персональных данных", "https://lk.developer.example/legal/privacy"),
                        Pair(" и принимаю ", null),
                        Pair("Пользовательское соглашение", "https://lk.developer.example/legal/terms"),
                    ),
                    textSize,
                    composer,
                    ((dirty shl 3) and 0x70) or 6,
                    0,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TimeMillisContent(textSize, changed) as (Composer, Int) -> Unit)
            }
        }

        // Builds a `Json` instance from the defaults as edited by `block`, after checking that the
        // edited settings fit together.
        @JvmStatic
        fun createJsonConfig(block: Function1<JsonBuilder, Unit>): Json {
            // The builder starts from `Json.Default`, and each setting is copied explicitly before
            // the block runs, so the block only edits the builder and has to set only what
            // differs.
            val from = Json.Default
            val builder = JsonBuilder(from)
            val configuration = from.configuration
            builder.encodeDefaults = configuration.encodeDefaults
            builder.explicitNulls = configuration.explicitNulls
            builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys
            builder.isLenient = configuration.isLenient
            builder.prettyPrint = configuration.prettyPrint
            builder.prettyPrintIndent = configuration.prettyPrintIndent
            builder.coerceInputValues = configuration.coerceInputValues
            builder.classDiscriminator = configuration.classDiscriminator
            builder.classDiscriminatorMode = configuration.classDiscriminatorMode
            builder.useAlternativeNames = configuration.useAlternativeNames
            builder.namingStrategy = configuration.namingStrategy
            builder.decodeEnumsCaseInsensitive = configuration.decodeEnumsCaseInsensitive
            builder.allowTrailingComma = configuration.allowTrailingComma
            builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues
            builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys
            builder.useArrayPolymorphism = configuration.useArrayPolymorphism
            builder.serializersModule = from.serializersModule
            block.invoke(builder)
            // The checks read the values the block has left.
            val prettyPrint = builder.prettyPrint
            val indent = builder.prettyPrintIndent
            val discriminator = builder.classDiscriminator
            val discriminatorMode = builder.classDiscriminatorMode
            val arrayPolymorphism = builder.useArrayPolymorphism
            // With `useArrayPolymorphism`, the discriminator must still be the default "type" and
            // the mode must stay `POLYMORPHIC`; changing either throws.
            if (arrayPolymorphism) {
                if (discriminator != "type") {
                    throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                }
                if (discriminatorMode != ClassDiscriminatorMode.POLYMORPHIC) {
                    throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                }
            }
            // Without pretty printing, the indent must stay the four-space default. With it, a
            // custom indent may hold only space, tab, CR and LF: "\t" passes and "--" throws.
            if (!prettyPrint) {
                if (indent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (indent != "    ") {
                for (index in 0 until indent.length) {
                    val ch = indent[index]
                    if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + indent)
                    }
                }
            }
            // The argument order differs from the builder field order, for example `builder.allowStructuredMapKeys`
            // goes fourth. It has to match the `JsonConfiguration` parameters exactly.
            val result = JsonConfiguration(
                builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.explicitNulls, builder.prettyPrintIndent, builder.coerceInputValues, builder.useArrayPolymorphism,
                builder.classDiscriminator, builder.allowSpecialFloatingPointValues, builder.useAlternativeNames, builder.namingStrategy, builder.decodeEnumsCaseInsensitive, builder.allowTrailingComma, builder.allowComments, builder.classDiscriminatorMode,
            )
            // The checked configuration and the builder's serializers module form the returned
            // instance.
            return JsonImpl(result, builder.serializersModule)
        }

        // Provides a saveable state holder that is itself installed as the
        // `LocalSaveableStateRegistry` for `content`, backed by the outer registry.
        @JvmStatic
        fun SaveableStateScope(content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(674185128)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val registryLocal = LocalSaveableStateRegistry
                val registry = composer.consume(registryLocal) as SaveableStateRegistry
                val inputs = arrayOfNulls<Any>(1)
                inputs[0] = registry
                // The holder survives recreation through `rememberSaveable`, with the registry as
                // its only input and a saver tied to that registry. When the registry instance
                // changes, a new init lambda capturing it is remembered.
                val saver = LazySaveableStateHolder.saver(registry)
                val registryChanged = composer.changedInstance(registry)
                var holderInitSaved = composer.rememberedValue()
                if (registryChanged || holderInitSaved === Composer.Empty) {
                    holderInitSaved = { LazySaveableStateHolder(registry, emptyMap()) }
                    composer.updateRememberedValue(holderInitSaved)
                }
                val holder = LoweredCalls.rememberSaveable(inputs, saver, holderInitSaved as Function0<Any>, composer, 0, 4) as LazySaveableStateHolder
                // Inside the provided scope, `wrappedHolder` is set on every run of the lambda
                // before `content` runs, so content sees a holder wired to a saveable state holder
                // remembered in that scope. `content` receives the holder as its first argument.
                LoweredCalls.compositionLocalProvider(registryLocal.provides(holder), composableLambda(composer, 1863926504, true, { c: Composer, _: Int -> holder.wrappedHolder = LoweredCalls.rememberSaveableStateHolder(c); content.invoke(holder, c, 0) }), composer, 56)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart passes the original flags with bit 0 set. A set bit 0 makes `(dirty
                // and 3)` differ from 2, which rules out the skip.
                scope.updateScope { c, _ -> SaveableStateScope(content, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Joins `parts` into one annotated string. Each part is a pair of text and an optional URL
        // string, and parts with a URL become clickable link spans.
        @JvmStatic
        fun RichTextBlock(
            parts: List<*>,
            fontSize: Long,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var textSize = fontSize
            composer.startRestartGroup(-625705884)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(parts)) 4 else 2) else changed
            // Bit 2 of `defaults` means no size was passed. The size slot is then marked 0x30
            // without comparing, and on a full pass the size becomes `TextSizes.small`. Because
            // 0x30 has bit 4 set, a defaulted size never blocks skipping.
            val sizeDefaulted = defaults and 2
            if (sizeDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(textSize)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (sizeDefaulted != 0) {
                    textSize = TextSizes.small
                }
                // The link style is rebuilt on each full pass in the heading color, semibold and
                // underlined; the three nulls leave the focused, hovered and pressed styles unset.
                val linkStyle = TextLinkStyles(
                    SpanStyle(Color(Palette.heading.toULong()), fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline,
                        ), null, null, null)
                val builder = AnnotatedString.Builder()
                // Each element is cast to a pair; a non-pair element or a non-string first value
                // throws `ClassCastException`.
                for (part in parts as List<Pair<*, *>>) {
                    val text = part.first as String
                    val url = part.second as String?
                    val buffer = builder
                    if (url == null) {
                        buffer.append(text)
                        continue
                    }
                    // link annotation spanning the appended text
                    val link = LinkAnnotation.Url(url, linkStyle)
                    // `pushLink` returns the style stack index, and `pop(index)` in `finally`
                    // closes the link even if `append` throws, so later text cannot end up inside
                    // the link.
                    val index = builder.pushLink(link)
                    try {
                        buffer.append(text)
                    } finally {
                        builder.pop(index)
                    }
                }
                // `(dirty shl 6) and 0x1c00` moves the size's change bits from slot 4..6 up to
                // 10..12 for the text call.
                LoweredCalls.textAnnotated(builder.toAnnotatedString(), null, Palette.onSurface, textSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, null, composer, ((dirty shl 6) and 0x1c00) or 0x180, 0, 262130)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures `textSize`, which after a defaulted full pass is
                // already `TextSizes.small`, together with the original `changed` and `defaults`.
                scope.updateScope(ItemListContent(parts, textSize, changed, defaults) as (Composer, Int) -> Unit)
            }
        }

        // Makes the back stack entry the view model store owner, lifecycle owner and saved state
        // registry owner for everything below, then hands off to `ViewModelScope`. `entry`,
        // `stateHolder` and `content` use bits 1..3, 4..6 and 7..9, and the skip test needs 146 (2
        // + 16 + 128) after masking with 0x93.
        @JvmStatic
        fun ProvideAppLocals(
            entry: NavBackStackEntry,
            stateHolder: SaveableStateHolder,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1579360880)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(stateHolder)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                LoweredCalls.compositionLocalProvider(
                    arrayOf<ProvidedValue<*>>(LocalViewModelStoreOwner.provides(entry), LocalLifecycleOwner.provides(entry), LocalSavedStateRegistryOwner.provides(entry)),
                    composableLambda(composer, -52928304, true, { c: Composer, _: Int -> ViewModelScope(stateHolder, content, c, 0) }),
                    composer,
                    56,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ProvideAppLocals(entry, stateHolder, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Plan dialog for one apartment. `usePlatformDefaultWidth = false` lets the content size
        // itself instead of using the platform's dialog width. `apartment` is compared by equality
        // through `changed`, while `project` and `onDismiss` are compared by instance.
        @JvmStatic
        fun ApartmentDetailDialog(
            project: CatalogProject,
            apartment: CatalogApartment,
            onDismiss: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1848281792)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(project)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(apartment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // `(dirty shr 6) and 0xe` moves the `onDismiss` bits from 7..9 into the dialog's
                // first slot, which receives the same callback.
                LoweredCalls.dialog(
                    onDismiss,
                    DialogProperties(usePlatformDefaultWidth = false),
                    composableLambda(composer, 724774025, true, ApartmentDetailDialogContent(onDismiss, project, apartment, 0).content),
                    composer,
                    ((dirty shr 6) and 0xe) or 0x1b0,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ApartmentDetailDialog(project, apartment, onDismiss, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Project page: resolves the project by id from the collected catalog, then lays a round
        // back button over a full-size lazy list. The list content is built from the project, its
        // metadata, image URLs and a sheet height of two thirds of the screen.
        @JvmStatic
        fun ProjectScreen(
            catalog: CatalogViewModel,
            favorites: FavoritesViewModel,
            projectId: String,
            nav: NavHostController,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(88357607)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(catalog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(favorites)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(projectId)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(nav)) 2048 else 1024) else dirty
            // The skip needs 1170 = 2 + 16 + 128 + 1024 after masking with 0x493, meaning
            // `catalog`, `favorites`, `projectId` and `nav` all report same and bit 0 is clear.
            if ((dirtyAll and 0x493) != 1170 || !composer.skipping) {
                val state = LoweredCalls.collectAsState(catalog.catalog, composer).value as List<CatalogProject>
                val project = state.firstOrNull { item -> item.id == projectId }
                // For an unknown project the restart group is closed before the early return and a
                // restart is registered, so the page is composed again once the catalog changes.
                if (project == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(ForwardingContent(catalog, favorites, projectId, nav, changed, 0) as (Composer, Int) -> Unit)
                    }
                    return
                }
                // `buildProjectMeta` runs on every full pass, not only when the project changes;
                // its result is one of the list content's inputs.
                val meta = catalog.buildProjectMeta(project)
                // Integer math in dp: a 900 dp screen gives 600, and an 800 dp screen gives 1600 /
                // 3 = 533, before the conversion to Float. Reading `LocalConfiguration` also
                // recomposes this page when the configuration changes.
                val sheetHeight = ((composer.consume(LocalConfiguration) as Configuration).screenHeightDp * 2 / 3).toFloat()
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(1457585248)
                val projectName = project.name
                val nameChanged = composer.changed(projectName)
                var imagesSaved = composer.rememberedValue()
                val emptyMarker = Composer.Empty
                // The image URL list is remembered per project name and rebuilt only when the name
                // changes. Names are tested in a fixed order with `contains`, so a name matching
                // several substrings takes the first set, and a name matching none gets an empty
                // list.
                if (nameChanged || imagesSaved === emptyMarker) {
                    // per-project image sets
                    val images = when {
                        projectName.contains("Гранат") -> listOf("hero", "yard", "architecture", "halls").map { "https://developer.example/granat3/img/$it.jpg" }
                        projectName.contains("Лайм") -> listOf("hero", "yard", "architecture", "hall").map { "https://developer.example/lime2/img/$it.jpg" }
                        projectName.contains("Коркино") -> listOf("hero", "entrance", "interior").map { "https://developer.example/korkino/img/$it.jpg" }
                        else -> emptyList()
                    }
                    imagesSaved = images
                    composer.updateRememberedValue(imagesSaved)
                }
                val imageUrls = imagesSaved as List<*>
                composer.endReplaceGroup()

                val modifier = Modifier
                val fillMaxSize = Modifier.fillMaxSize()

                // root box
                val rootPolicy = LoweredCalls.boxPolicy(Alignment.TopStart, false)
                val rootKey = composer.compoundKeyHash
                val rootLocals = composer.currentCompositionLocalMap
                val rootModifier = LoweredCalls.materialize(composer, fillMaxSize)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                LoweredCalls.applySetter(composer, setMeasurePolicy, rootPolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                LoweredCalls.applySetter(composer, setLocalMap, rootLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rootKey) {
                    LoweredCalls.setKeyHash(rootKey, composer, rootKey, setCompositeKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                LoweredCalls.applySetter(composer, setModifier, rootModifier)

                composer.startReplaceGroup(540271013)
                // Plain `or` instead of `||` makes every `composer.changed`/`composer.changedInstance` comparison run
                // on each pass. Each comparison also records its argument in the composer. A
                // short-circuit would skip the later ones and leave their stored values stale.
                val contentChanged = composer.changed(meta) or composer.changedInstance(context) or composer.changedInstance(imageUrls) or
                    composer.changed(sheetHeight) or composer.changedInstance(project) or composer.changedInstance(nav) or composer.changedInstance(favorites)
                var listContentSaved = composer.rememberedValue()
                if (contentChanged || listContentSaved === emptyMarker) {
                    // The list content lambda is rebuilt only when one of its seven compared
                    // inputs changes; otherwise the remembered instance is passed on.
                    val created = CatalogListContent2(project, meta, imageUrls, sheetHeight, context, nav, favorites)
                    composer.updateRememberedValue(created)
                    listContentSaved = created
                }
                val listContent = listContentSaved as Function1<LazyListScope, Unit>
                composer.endReplaceGroup()
                // A full-size lazy list driven by that content lambda.
                LoweredCalls.lazyColumn(fillMaxSize, null, null, false, null, null, null, false, listContent, composer, 6, 254)

                // back button
                val backModifier = modifier.statusBarsPadding().padding(Dp(8f)).size(Dp(40f)).clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.85f), RectangleShape)
                composer.startReplaceGroup(540519356)
                val navChanged = composer.changedInstance(nav)
                var backSaved = composer.rememberedValue()
                // The back action is remembered per `nav` instance.
                if (navChanged || backSaved === emptyMarker) {
                    backSaved = NavigationAction(nav, 5)
                    composer.updateRememberedValue(backSaved)
                }
                val onBack = backSaved as Function0<Unit>
                composer.endReplaceGroup()
                val backClickable = backModifier.clickable(onClick = onBack)
                val backPolicy = LoweredCalls.boxPolicy(Alignment.Center, false)
                val backKey = composer.compoundKeyHash
                val backLocals = composer.currentCompositionLocalMap
                val backMaterialized = LoweredCalls.materialize(composer, backClickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, setMeasurePolicy, backPolicy)
                LoweredCalls.applySetter(composer, setLocalMap, backLocals)
                if (composer.inserting || composer.rememberedValue() != backKey) {
                    LoweredCalls.setKeyHash(backKey, composer, backKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, setModifier, backMaterialized)
                // A single angle-quote glyph is centered in the circle as the button's face.
                LoweredCalls.text("‹", null, Palette.primary, TextSizes.large, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058)
                composer.endNode()
                // Closes the root box.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ForwardingContent(catalog, favorites, projectId, nav, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        // Request bottom sheet for one apartment. It holds eight saveable form states, a coroutine
        // scope tied to this composition and the current session status, and passes them with the
        // apartment data to the sheet's content.
        @JvmStatic
        fun ApartmentCard(
            title: String,
            subtitle: String,
            status: String,
            price: Double,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(2111672819)
            // `title`, `subtitle` and `status` are compared by equality in slots 1..3, 4..6 and
            // 7..9, and `onClick` by instance in 13..15.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(status)) 256 else 128)
            }
            // `price` is a primitive `Double`, so it is compared with a remembered copy: 1024 when
            // the previous value is a `Double` equal to it; otherwise the new price is stored and
            // 2048 marks a change. `==` on the smart-cast `Double` is numeric, so NaN never equals
            // the stored value and always reports a change.
            if ((changed and 0xc00) == 0) {
                val previous = composer.rememberedValue()
                val priceBits: Int
                if (previous is Double && price == previous) {
                    priceBits = 1024
                } else {
                    composer.updateRememberedValue(price)
                    priceBits = 2048
                }
                dirty = dirty or priceBits
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onClick)) 16384 else 8192) else dirty
            // The skip needs 9362 = 2 + 16 + 128 + 1024 + 8192 after masking with 0x2493, meaning
            // all five parameters report same and bit 0 is clear.
            if ((dirtyAll and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // saveable form states of the request sheet
                composer.startReplaceGroup(-587421099)
                var customerNameInit = composer.rememberedValue()
                val emptyMarker = Composer.Empty
                if (customerNameInit === emptyMarker) {
                    customerNameInit = StateDefaults(15)
                    composer.updateRememberedValue(customerNameInit)
                }
                composer.endReplaceGroup()
                val customerName = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, customerNameInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587419179)
                var customerPhoneInit = composer.rememberedValue()
                if (customerPhoneInit === emptyMarker) {
                    customerPhoneInit = StateDefaults(16)
                    composer.updateRememberedValue(customerPhoneInit)
                }
                composer.endReplaceGroup()
                val customerPhone = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, customerPhoneInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587417352)
                var customerCommentInit = composer.rememberedValue()
                if (customerCommentInit === emptyMarker) {
                    customerCommentInit = StateDefaults(17)
                    composer.updateRememberedValue(customerCommentInit)
                }
                composer.endReplaceGroup()
                val customerComment = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, customerCommentInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587415435)
                var consentGivenInit = composer.rememberedValue()
                if (consentGivenInit === emptyMarker) {
                    consentGivenInit = StateDefaults(18)
                    composer.updateRememberedValue(consentGivenInit)
                }
                composer.endReplaceGroup()
                val consentGiven = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, consentGivenInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587413544)
                var isSendingInit = composer.rememberedValue()
                if (isSendingInit === emptyMarker) {
                    isSendingInit = StateDefaults(19)
                    composer.updateRememberedValue(isSendingInit)
                }
                composer.endReplaceGroup()
                val isSending = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, isSendingInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587411720)
                var isSentInit = composer.rememberedValue()
                if (isSentInit === emptyMarker) {
                    isSentInit = StateDefaults(20)
                    composer.updateRememberedValue(isSentInit)
                }
                composer.endReplaceGroup()
                val isSent = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, isSentInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587409600)
                var sendErrorInit = composer.rememberedValue()
                if (sendErrorInit === emptyMarker) {
                    sendErrorInit = StateDefaults(21)
                    composer.updateRememberedValue(sendErrorInit)
                }
                composer.endReplaceGroup()
                val sendError = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, sendErrorInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                composer.startReplaceGroup(-587407488)
                var phoneErrorInit = composer.rememberedValue()
                if (phoneErrorInit === emptyMarker) {
                    phoneErrorInit = StateDefaults(22)
                    composer.updateRememberedValue(phoneErrorInit)
                }
                composer.endReplaceGroup()
                val phoneError = LoweredCalls.rememberSaveable(arrayOfNulls<Any>(0), null, phoneErrorInit as Function0<Unit>, composer, 3072, 6) as MutableState<Any?>
                // The scope holder is remembered without a group and created on the first pass
                // only, so every pass reads the same `coroutineScope`. This holder type is the
                // runtime's remembered scope wrapper, which cancels the scope when it leaves the
                // composition.
                var scopeHolderSaved = composer.rememberedValue()
                if (scopeHolderSaved === emptyMarker) {
                    val createdScope = LoweredCalls.createScope(composer)
                    val holder = CompositionScopedCoroutineScopeCanceller(createdScope)
                    composer.updateRememberedValue(holder)
                    scopeHolderSaved = holder
                }
                val coroutineScope = (scopeHolderSaved as CompositionScopedCoroutineScopeCanceller).coroutineScope
                // True only while the collected session status equals `AuthStatus.Active`; because
                // it is collected as state, a status change recomposes the sheet.
                val isSessionActive = (LoweredCalls.collectAsState(SessionHolder.authStatus, composer).value as AuthStatus) == AuthStatus.Active
                // `(dirtyAll shr 12) and 0xe` forwards the `onClick` bits from 13..15 to the
                // sheet's first slot, which receives `onClick`.
                LoweredCalls.modalBottomSheet(
                    onClick, null, null, 0.0f, null, Palette.sheetBackground, 0L, 0.0f, 0L, null, null, null,
                        RequestBottomSheetContent(
                            onClick, isSessionActive, title, status, price, consentGiven as MutableState<String>,
                            isSending as MutableState<Boolean>, phoneError as MutableState<String?>, RequestViewModel(coroutineScope), subtitle,
                            sendError as MutableState<String>, isSent as MutableState<Boolean>, customerName as MutableState<String>,
                            customerPhone as MutableState<String>, customerComment as MutableState<Boolean>,
                        ).content,
                    composer,
                    ((dirtyAll shr 12) and 0xe) or 0x30000,
                    384,
                    4062,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ApartmentCard(title, subtitle, status, price, onClick, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Top-start box with the caller's modifier that runs `content` inside the box node.
        @JvmStatic
        fun ContentBox(
            modifier: Modifier,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-2105228848)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val policy = LoweredCalls.boxPolicy(Alignment.TopStart, false)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = LoweredCalls.materialize(composer, modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Only the change bits of `content` survive this expression: `(dirty shr 3) and
                // 0xe` moves them to bits 1..3, the `shl 6` with mask 0x380 keeps just those, and
                // the later `shr 6` with `and 0xe` brings them back. Content that reported same
                // (16) is called with 2, and changed content (32) with 4.
                val groupChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                LoweredCalls.applySetter(composer, ComposeUiNode.SetMeasurePolicy, policy)
                LoweredCalls.applySetter(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    LoweredCalls.setKeyHash(compositeKey, composer, compositeKey, setCompositeKey)
                }
                LoweredCalls.applySetter(composer, ComposeUiNode.SetModifier, materialized)
                content.invoke(composer, (groupChanged shr 6) and 0xe)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ContentBox(modifier, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // With `first` 1f and `second` 2f the result is 0x3F80000040000000. The mask stops a
            // negative `second`, whose raw bits sign-extend in `toLong`, from filling the high
            // half, so -1f contributes only 0xBF800000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Scopes saveable state to a back stack entry. It fetches the owner from
        // `LocalViewModelStoreOwner`, gets or creates that owner's `BackStackEntryIdViewModel`,
        // and provides `content` under the view model's id.
        @JvmStatic
        fun ViewModelScope(
            stateHolder: SaveableStateHolder,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1211832233)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(stateHolder)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1729797275)
                // Throws when no owner is provided; when called from `ProvideAppLocals`, the entry
                // is the provided owner.
                val owner = LoweredCalls.viewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // These extras go to `viewModelOf`, which uses them only for owners that supply a
                // default factory.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = viewModelOf(BackStackEntryIdViewModel::class, owner, extras, composer)
                composer.endReplaceableGroup()
                val holderViewModel = viewModel as BackStackEntryIdViewModel
                // The state holder is held weakly, so the view model does not keep it reachable on
                // its own. It is reassigned on every full pass, so the reference follows the
                // current holder.
                holderViewModel.saveableStateHolderRef = WeakReference(stateHolder)
                // `(dirty shl 6) and 0x380` moves the `stateHolder` bits from 1..3 to 7..9, while
                // `dirty and 0x70` keeps the `content` bits in 4..6.
                LoweredCalls.saveableStateProvider(stateHolder, holderViewModel.id, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ViewModelScope(stateHolder, content, c, updateChangedFlags(changed or 1)) }
            }
        }

        // Returns a new array two entries longer, with `key` and `value` at `index` and `index +
        // 1`: inserting k, v at 2 into [a, b, c, d] gives [a, b, k, v, c, d]. `index` must lie
        // within 0..size or `copyInto` throws, and the input array is left unchanged.
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Drops the two entries at `index` and `index + 1`: removing at 2 from [a, b, k, v, c, d]
        // gives [a, b, c, d]. An array shorter than two fails when the result size goes negative.
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Removing at 1 from [a, b, c] gives [a, c]; the input stays unchanged.
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        // All four edges count as inside: for a rect from (0, 0) to (10, 10), the points (10, 10)
        // and (0, 5) are contained and (10.1, 5) is not. A NaN coordinate fails every comparison
        // and gives false.
        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            return x <= rect.right && left <= x && y <= rect.bottom && rect.top <= y
        }

        // Uses the builder only for its application context, defaults and options, then builds the
        // loader directly. The memory cache, disk cache and `OkHttpClient` are lazy and created on
        // first use, the component registry is empty, and no event listener is attached.
        @JvmStatic
        fun createImageLoader(context: Context): ImageLoader {
            val builder = ImageLoader.Builder(context)
            val memoryCacheLazy = lazy { MemoryCache.Builder(builder.applicationContext).build() }
            val diskCacheLazy = lazy { SingletonDiskCache.get(builder.applicationContext) }
            val callFactoryLazy = lazy { OkHttpClient() }
            val emptyItems = emptyList<Nothing>()
            val components = ComponentRegistry(emptyItems, emptyItems, emptyItems, emptyItems, emptyItems)
            return RealImageLoader(builder.applicationContext, builder.defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, EventListener.Factory.NONE, components, builder.options, null)
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun axisAngleToQuaternion(axis: Float3, angle: Float): Quaternion {
            // Degrees are converted to radians and halved. For 90 degrees, w = cos 45° ≈ 0.7071
            // and the vector part is the `normalize(axis)` result times 0.7071.
            val halfAngle = (angle * 0.017453292f * 0.5f).toDouble()
            val sinHalf = kotlin.math.sin(halfAngle).toFloat()
            // A zero-length axis has no direction to normalize, so callers need a non-zero axis.
            val normalized = normalize(axis)
            val qx = normalized.x * sinHalf
            val qy = normalized.y * sinHalf
            val qz = sinHalf * normalized.z
            val vector = Float3(qx, qy, qz)
            val w = kotlin.math.cos(halfAngle).toFloat()
            return Quaternion(vector, w)
        }

        @JvmStatic
        fun eulerToQuaternion(degrees: Float3, order: RotationsOrder): Quaternion {
            // `copy()` makes a new vector, so converting to radians in place leaves the caller's
            // `degrees` unchanged.
            val radians = degrees.copy()
            radians.x *= 0.017453292f
            radians.y *= 0.017453292f
            radians.z *= 0.017453292f
            // `order.yaw`, `order.pitch` and `order.roll` are axis indices into the vector, so the
            // order decides which component feeds each of the three half-angles.
            val firstAngle = radians[order.yaw]
            val secondAngle = radians[order.pitch]
            val thirdAngle = radians[order.roll]
            val halfFirst = (firstAngle * 0.5f).toDouble()
            val cosA = kotlin.math.cos(halfFirst).toFloat()
            val sinA = kotlin.math.sin(halfFirst).toFloat()
            val halfSecond = (secondAngle * 0.5f).toDouble()
            val cosB = kotlin.math.cos(halfSecond).toFloat()
            val sinB = kotlin.math.sin(halfSecond).toFloat()
            val halfThird = (thirdAngle * 0.5f).toDouble()
            val cosC = kotlin.math.cos(halfThird).toFloat()
            val sinC = kotlin.math.sin(halfThird).toFloat()
            // Each order ordinal has one closed-form product of three axis rotations, six in
            // total. All-zero angles give cos 1 and sin 0 in every branch, so each branch yields
            // (0, 0, 0, 1), the identity rotation. Any other ordinal throws.
            return when (order.ordinal) {
                0 -> {
                    val sinAsinB = sinA * sinB
                    Quaternion(
                        sinB * sinC * cosA + sinA * cosB * cosC,
                        sinB * cosA * cosC - sinA * sinC * cosB,
                        sinC * cosA * cosB + sinAsinB * cosC,
                        cosA * cosB * cosC - sinAsinB * sinC,
                    )
                }
                1 -> {
                    val sinAcosB = sinA * cosB
                    val cosAsinB = cosA * sinB
                    val cosAcosB = cosA * cosB
                    val sinAsinB = sinA * sinB
                    Quaternion(
                        sinAcosB * cosC - cosAsinB * sinC,
                        cosAcosB * sinC - sinAsinB * cosC,
                        cosAsinB * cosC + sinAcosB * sinC,
                        cosAcosB * cosC + sinAsinB * sinC,
                    )
                }
                2 -> {
                    val cosAsinB = cosA * sinB
                    val sinAcosB = sinA * cosB
                    val cosAcosB = cosA * cosB
                    val sinAsinB = sinA * sinB
                    Quaternion(
                        cosAsinB * cosC + sinAcosB * sinC,
                        sinAcosB * cosC - cosAsinB * sinC,
                        cosAcosB * sinC - sinAsinB * cosC,
                        cosAcosB * cosC + sinAsinB * sinC,
                    )
                }
                3 -> {
                    val cosAcosB = cosA * cosB
                    val sinAsinB = sinA * sinB
                    val cosAsinB = cosA * sinB
                    val sinAcosB = sinA * cosB
                    Quaternion(
                        cosAcosB * sinC + sinAsinB * cosC,
                        cosAsinB * sinC + sinAcosB * cosC,
                        cosAsinB * cosC - sinAcosB * sinC,
                        cosAcosB * cosC - sinAsinB * sinC,
                    )
                }
                4 -> {
                    val cosAsinB = cosA * sinB
                    val sinAcosB = sinA * cosB
                    val cosAcosB = cosA * cosB
                    val sinAsinB = sinA * sinB
                    Quaternion(
                        cosAsinB * cosC - sinAcosB * sinC,
                        cosAcosB * sinC + sinAsinB * cosC,
                        cosAsinB * sinC + sinAcosB * cosC,
                        cosAcosB * cosC - sinAsinB * sinC,
                    )
                }
                5 -> {
                    val cosAcosB = cosA * cosB
                    val sinAsinB = sinA * sinB
                    val cosAsinB = cosA * sinB
                    val sinAcosB = sinA * cosB
                    Quaternion(
                        cosAcosB * sinC - sinAsinB * cosC,
                        cosAsinB * cosC + sinAcosB * sinC,
                        sinAcosB * cosC - cosAsinB * sinC,
                        cosAcosB * cosC + sinAsinB * sinC,
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Parses a media type string such as "text/plain; charset=utf-8" into type, subtype and
        // parameter pairs.
        @JvmStatic
        fun String.parseMediaType(): MediaType {
            // The type and subtype come from `MediaType.TYPE_SUBTYPE`, matched at the start only
            // through `lookingAt`. The type is lowercased with the US locale, which avoids
            // locale-specific case rules such as the Turkish dotless i.
            val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(this)
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"" + this + "\"")
            }
            val type = typeSubtype.group(1)
            val locale = JavaLocale.US
            val typeLower = type.lowercase(locale)
            val subtype = typeSubtype.group(2)
            subtype.lowercase(locale)
            val parameterNamesAndValues = ArrayList<String>()
            val parameter = MediaType.PARAMETER.matcher(this)
            // Parameters are matched one after another from the end of the type and subtype. Each
            // match must start exactly at `pos`, and anything that does not fit aborts with the
            // unparsed rest in the message. "text/plain; charset=utf-8" yields the names and
            // values [charset, utf-8].
            var pos = typeSubtype.end()
            while (pos < length) {
                parameter.region(pos, length)
                if (!parameter.lookingAt()) {
                    val rest = substring(pos)
                    throw IllegalArgumentException("Parameter is not formatted correctly: \"" + rest + "\" for: \"" + this + "\"")
                }
                val name = parameter.group(1)
                // A match without a name consumes its text and adds nothing.
                if (name == null) {
                    pos = parameter.end()
                    continue
                }
                var value = parameter.group(2)
                // When group 2 is missing, group 3 is used instead. A group 2 value wrapped in
                // single quotes and longer than two characters loses the quotes, so 'abc' becomes
                // abc, while '' is kept as it is.
                if (value == null) {
                    value = parameter.group(3)
                } else if (value.startsWith("'", false) && value.endsWith("'", false) && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                pos = parameter.end()
            }
            // Names and values alternate in the array handed to `MediaType`, together with the
            // original string.
            return MediaType(this, typeLower, subtype, parameterNamesAndValues.toTypedArray())
        }

        // Returns this element only when asked for its own key, and null otherwise.
        @JvmStatic
        fun getIfKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key != key) null else element
        }

        // Horizontal shift for an ellipsized left-to-right line that starts left of the layout.
        @JvmStatic
        fun leftEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            // Only lines that are ellipsized, belong to a left-to-right paragraph (direction 1)
            // and start left of zero are shifted; every other line gets 0. `ellipsisX` is the
            // distance from the line's left edge to where the ellipsis starts, and `textWidth`
            // adds the width of the ellipsis glyph measured with `paint`.
            val lineLeft = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                val ellipsisX = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val textWidth = paint.measureText("…") + ellipsisX
                val alignment = layout.getParagraphAlignment(line)
                val shift: Float
                val offset: Float
                // The alignment code is -1 for null, 1 for `ALIGN_CENTER` and 0 otherwise. Only 1
                // halves the free width, and `shift` is the same in both branches.
                if ((if (alignment == null) -1
                    else if (alignment == Layout.Alignment.ALIGN_CENTER) 1 else 0) == 1) {
                    shift = Math.abs(lineLeft)
                    offset = (layout.width - textWidth) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    offset = layout.width - textWidth
                }
                // With width 100, `lineLeft` -20 and `textWidth` 80, the result is 20 + 20 = 40.
                // When the alignment is ALIGN_CENTER it is 10 + 20 = 30 instead. A null alignment
                // takes the first case.
                return offset + shift
            }
            return 0.0f
        }

        // Horizontal shift for an ellipsized right-to-left line that ends right of the layout.
        @JvmStatic
        fun rightEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            // Mirror of the left case for right-to-left paragraphs (direction -1) whose right edge
            // lies past the layout width; `ellipsisWidth` runs from the ellipsis start to the
            // line's right edge.
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
                    val textWidth = paint.measureText("…") + ellipsisWidth
                    val alignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val offset: Float
                    if ((if (alignment != null)
                            (if (alignment == Layout.Alignment.ALIGN_CENTER) 1 else 0) else -1) == 1) {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = (layout.width - textWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = layout.width - textWidth
                    }
                    // The result is negative, a shift to the left. With width 100, `lineRight` 120
                    // and `textWidth` 80, it is -20 - 20 = -40, or -20 - 10 = -30 when the
                    // alignment is ALIGN_CENTER.
                    return overflow - offset
                }
            }
            return 0.0f
        }
    }
}
