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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.catalog.ui.ApartmentCardContent
import app.catalog.ui.ApartmentCardRecompose
import app.catalog.ui.ApartmentDetailDialogContent
import app.catalog.ui.ApartmentDetailDialogRecompose
import app.catalog.ui.ApartmentScreenRecompose
import app.catalog.ui.CatalogComposableSingletons
import app.ar.support.CatalogLambda
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.ar.support.NavigationAction
import app.catalog.ui.PrivacyConsentTextRecompose
import app.catalog.ui.ProjectScreenContent
import app.catalog.ui.ProjectScreenRecompose
import app.catalog.ui.RichTextBlockRecompose
import app.catalog.ui.SessionRepository
import app.catalog.ui.SessionStatus
import app.ar.support.StateSetterAction
import app.catalog.ui.StringPairRecompose
import app.catalog.ui.theme.Palette
import app.catalog.ui.theme.TextColors
import app.catalog.ui.theme.TextSizes
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import java.lang.ref.WeakReference
import java.net.ProtocolException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Subclasses supply `execute` and `filter`. Every other member is a companion helper and needs no
 * instance.
 */
abstract class CatalogUiHelpers {

    abstract fun execute()

    abstract fun filter(items: List<*>, query: String): List<*>

    companion object {
        @JvmField
        var defaultBrush: j0.g_2? = null

        @JvmField
        var defaultFontFamily: j0.c_2? = null

        @JvmField
        var defaultDrawScope: l0.b_2? = null

        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return W3.M1_2.j(event.keyCode)
        }

        // Last element of an int progression from start towards end with the given step.
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // For `start` 0, `end` 10 and `step` 3, this returns 9, the last of 0, 3, 6, 9. For
            // `start` 1 it returns 10. When the progression is empty (`start >= end` with a
            // positive step), `end` is returned unchanged.
            var last = end
            if (step > 0) {
                if (start < end) {
                    // Kotlin `%` keeps the sign of the dividend, so negative remainders are
                    // shifted into 0 until `step`. For example, -5 % 3 = -2 becomes 1.
                    val endMod = last % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // This branch is reached only for `step <= 0`, so the check rejects exactly a zero
                // step.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    // For negative steps the same is done with `-step`. For example, `start` 10,
                    // `end` 0 and `step` -3 give 1, the last of 10, 7, 4, 1.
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

        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // Action 0 (`ACTION_DOWN`) maps to 2 and action 1 (`ACTION_UP`) maps to 1. Every other
            // action maps to 0.
            return when (event.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            // This yields a 5-bit segment from 0 to 31. For example, a hash of 0b1100000 with
            // shift 5 gives 3.
            return (hash shr shift) and 0x1f
        }

        @JvmStatic
        fun minusKey(element: R2.g_2, key: R2.h_2): R2.i_2 {
            return if (element.key == key) R2.j.a else element
        }

        @JvmStatic
        fun filterStringKeys(map: Map<*, *>, predicate: a3.c_2): ArrayList<Any?> {
            val collected = LinkedHashMap<Any?, Any?>()
            val iterator = map.entries.iterator()
            if (!iterator.hasNext()) {
                val result = ArrayList<Any?>()
                for (key in collected.keys) {
                    if (predicate.invoke(key as String) as Boolean) {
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

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): B.Z_2 {
            val isHttp1 = i3.r_2.N(statusLine, "HTTP/1.", false)
            var protocol = D3.w_2.HTTP_1_0
            val codeStart: Int
            if (isHttp1) {
                // Nine is the length of the prefix plus the space before the code, as in "HTTP/1.1
                // ".
                codeStart = 9
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // Only minor versions 0 and 1 are accepted. Any other character at index 7 is
                // rejected.
                val minorVersion = statusLine[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + statusLine)
                    }
                    protocol = D3.w_2.HTTP_1_1
                }
            } else {
                // The non-HTTP form keeps the `HTTP_1_0` protocol set above.
                if (!i3.r_2.N(statusLine, "ICY ", false)) {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                codeStart = 4
            }
            // The code is exactly three characters, so "HTTP/1.1 20" is rejected as too short.
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val code = try {
                Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val message: String
            if (statusLine.length > codeEnd) {
                // A fourth character after the code must be a space, so "HTTP/1.1 2000" is
                // rejected.
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // For "HTTP/1.1 200 OK", the code is 200 and the message is "OK". For "HTTP/1.1
                // 204", the message is empty.
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return B.Z_2(protocol, code, message)
        }

        @JvmStatic
        fun parseCacheControl(headers: D3.n_2): D3.c_2 {
            val size = headers.size()
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // -1 marks a numeric directive that never appeared. `max-stale` differs: it is the
            // only one given `Int.MAX_VALUE` as the fallback argument, which it receives when it
            // appears without a value.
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
                val name = headers.c(index)
                val value = headers.i(index)
                if (i3.r_2.G(name, "Cache-Control", true)) {
                    // A second Cache-Control header still has its directives parsed. Only the
                    // raw-text copy is given up.
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (i3.r_2.G(name, "Pragma", true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }
                // One header value may hold several directives. `pos` always ends past the
                // consumed directive, so the loop terminates.
                var pos = 0
                while (pos < value.length) {
                    var tokenEnd = pos
                    while (tokenEnd < value.length && !i3.k_2.R("=,;", value[tokenEnd])) {
                        tokenEnd++
                    }
                    // Directive names match case-insensitively. An unknown name falls through the
                    // `when` untouched, and a repeated directive overwrites the earlier one.
                    val directive = i3.k_2.z0(value.substring(pos, tokenEnd)).toString()
                    // A parameter follows only when the stop character is neither ',' nor ';' and
                    // the end was not reached. Spaces and tabs before it are skipped.
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        var paramStart = tokenEnd + 1
                        while (paramStart < value.length && (value[paramStart] == ' ' || value[paramStart] == '\t')) {
                            paramStart++
                        }
                        if (paramStart < value.length && value[paramStart] == '"') {
                            val quoteStart = paramStart + 1
                            val quoteEnd = i3.k_2.Z(value, '"', quoteStart, false, 4)
                            parameter = value.substring(quoteStart, quoteEnd)
                            // Parsing resumes after the closing quote, and the quoted text is kept
                            // without trimming.
                            pos = quoteEnd + 1
                        } else {
                            pos = paramStart
                            while (pos < value.length && !i3.k_2.R(",;", value[pos])) {
                                pos++
                            }
                            parameter = i3.k_2.z0(value.substring(paramStart, pos)).toString()
                        }
                    } else {
                        // With no parameter, the delimiter is skipped and the parameter stays
                        // null.
                        pos = tokenEnd + 1
                        parameter = null
                    }
                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = E3.b_2.y(parameter, -1)
                        "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = E3.b_2.y(parameter, -1)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) -> maxStaleSeconds = E3.b_2.y(parameter, Int.MAX_VALUE)
                        "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = E3.b_2.y(parameter, -1)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            val rawHeader = if (!canUseHeaderValue) null else headerValue
            return D3.c_2(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, rawHeader,
            )
        }

        @JvmStatic
        fun plusContext(element: R2.g_2, context: R2.i_2): R2.i_2 {
            return if (context !== R2.j.a) context.h(element, R2.b_2.c) as R2.i_2 else element
        }

        // Fills every unspecified attribute of the style with its default value.
        @JvmStatic
        fun resolveTextStyleDefaults(style: K0.J_2, direction: W0.k_2): K0.J_2 {
            val spanStyle = style.a
            val textForeground = spanStyle.a
            val foreground = if (textForeground == V0.l_2.a) K0.C_2.a.invoke() as V0.n_2 else textForeground
            val fontSize = if (c3.b_2.X(spanStyle.b)) K0.D_2.a_3 else spanStyle.b
            val fontWeight = spanStyle.c ?: P0.k_2.c
            val fontStyle = P0.i_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = P0.j(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: P0.q_2.a
            val fontFeatureSettings = spanStyle.g ?: ""
            var letterSpacing = spanStyle.h
            if (c3.b_2.X(letterSpacing)) {
                letterSpacing = K0.D_2.b
            }
            val baselineShift = V0.a_2(spanStyle.i?.a ?: 0.0f)
            val geometricTransform = spanStyle.j ?: V0.o_2.c
            var localeList = spanStyle.k
            if (localeList == null) {
                val cache = R0.c_2.a
                val platformLocales = LocaleList.getDefault()
                // The converted locale list is cached under `cache.d`. It is rebuilt only when
                // `LocaleList.getDefault()` returns a different instance than the cached one. The
                // check is by identity, so an equal but new `LocaleList` also triggers a rebuild.
                synchronized(cache.d as C3.a_2) {
                    localeList = cache.c as R0.b_2?
                    if (localeList == null || platformLocales !== cache.b as LocaleList?) {
                        val size = platformLocales.size()
                        val locales = ArrayList<R0.a_2>(size)
                        for (index in 0 until size) {
                            val locale = platformLocales.get(index)
                            locales.add(R0.a_2(locale))
                        }
                        localeList = R0.b_2(locales)
                        cache.b = platformLocales
                        cache.c = localeList
                    }
                }
            }
            // 16L is the value this file treats as "no colour". `setForegroundColorSpan` skips the
            // span for the same value.
            val background = if (spanStyle.l == 16L) K0.D_2.c else spanStyle.l
            val textDecoration = spanStyle.m ?: V0.j.b
            val shadow = spanStyle.n ?: j0.N_2.d
            val drawStyle: l0.e_2 = spanStyle.p ?: l0.g_2.a
            val resolvedSpan = K0.B_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow,
                spanStyle.o, drawStyle,
            )
            val paragraph = style.b
            // `Int.MIN_VALUE` marks an unset alignment, direction and hyphens. Line break uses 0
            // instead.
            val textAlign = if (V0.i_2.a(paragraph.a, Int.MIN_VALUE)) 5 else paragraph.a
            var textDirection = paragraph.b
            // Two sentinel directions, 3 and `Int.MIN_VALUE`, are replaced by concrete values
            // chosen from the layout direction. An ordinal other than 0 or 1 throws.
            if (V0.k_2.a(textDirection, 3)) {
                textDirection = when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw G0.e_2()
                }
            } else if (V0.k_2.a(textDirection, Int.MIN_VALUE)) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw G0.e_2()
                }
            }
            val lineHeight = if (c3.b_2.X(paragraph.c)) K0.t_2.a else paragraph.c
            val textIndent = paragraph.d ?: V0.p_2.c
            val lineBreak = if (paragraph.g == 0) V0.e_2.b else paragraph.g
            val hyphens = if (V0.d_2.a(paragraph.h, Int.MIN_VALUE)) 1 else paragraph.h
            val textMotion = paragraph.i ?: V0.q_2.c
            val resolvedParagraph = K0.s_2(
                textAlign, textDirection, lineHeight, textIndent, paragraph.e, paragraph.f, lineBreak, hyphens,
                textMotion,
            )
            return K0.J_2(resolvedSpan, resolvedParagraph, style.c)
        }

        @JvmStatic
        fun resolveLineHeightInPx(lineHeight: Long, fontSize: Float, density: W0.b_2): Float {
            // The unit type sits in the high bits of the value: 4294967296 is 1 shl 32 and
            // 8589934592 is 2 shl 32. Any other unit yields `NaN`.
            val unitType = W0.m_2.b(lineHeight)
            val ratio: Float
            if (W0.n_2.a(unitType, 4294967296L)) {
                // When `density.v()` is at most 1.05, the absolute line height is converted
                // directly. Above that, it is expressed as a ratio of the font size and scaled.
                if (!(density.v() > 1.05)) {
                    return density.N(lineHeight)
                }
                val fontSizeSp = density.b0(fontSize)
                ratio = W0.m_2.c(lineHeight) / W0.m_2.c(fontSizeSp)
            } else {
                if (!W0.n_2.a(unitType, 8589934592L)) {
                    return Float.NaN
                }
                // Relative heights multiply the font size. For example, 1.5 with a 16px font gives
                // 24px.
                ratio = W0.m_2.c(lineHeight)
            }
            return ratio * fontSize
        }

        @JvmStatic
        fun bringIntoView(node: B0.l_2, rect: i0.d_2, continuation: T2.c_2): Any? {
            val attached = (node as c0.p_2).a_3.m
            var result: Any? = N2.z_2.a
            if (attached) {
                val coordinates = B0.f_2.s(node)
                val responder: D.a_2?
                if (!(node as c0.p_2).a_3.m) {
                    responder = null
                } else {
                    val found = B0.f_2.j(node, D.i_2.p) as D.a_2?
                    responder = found ?: D.j(node)
                }
                if (responder != null) {
                    val outcome = responder.n(coordinates, B0.G_2(rect, coordinates, 9), continuation)
                    // Only a suspended outcome is passed on. Any other outcome returns `N2.z_2.a`,
                    // as does a detached node or a missing responder.
                    if (outcome === S2.a_2.COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun Spannable.setForegroundColorSpan(
            color: Long,
            start: Int,
            end: Int,
        ) {
            // `SPAN_EXCLUSIVE_EXCLUSIVE` below means text inserted at either boundary is not
            // coloured.
            if (color == 16L) return
            setSpan(
                ForegroundColorSpan(j0.J_2.E(color)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        @JvmStatic
        fun Spannable.setFontSizeSpan(
            fontSize: Long,
            density: W0.b_2,
            start: Int,
            end: Int,
        ) {
            // Absolute sizes become a pixel `AbsoluteSizeSpan` (dip = false) and relative ones a
            // `RelativeSizeSpan`. Any other unit adds no span.
            val unitType = W0.m_2.b(fontSize)
            if (W0.n_2.a(unitType, 4294967296L)) {
                setSpan(
                    AbsoluteSizeSpan(c3.b_2.i0(density.N(fontSize)), false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else if (W0.n_2.a(unitType, 8589934592L)) {
                setSpan(
                    RelativeSizeSpan(W0.m_2.c(fontSize)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        @JvmStatic
        fun <T> singletonSet(value: T): Set<T> =
            Collections.singleton(value)

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            // The return type is `Unit`, but this always throws.
            throw IllegalArgumentException(message)
        }

        // Converts a 64-bit value read as unsigned to a double.
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // The top 53 bits are converted exactly, scaled back by 2048, and the low 11 bits are
            // added, so a negative `Long` is read as its unsigned value. For example, -1 gives
            // (2^53 - 1) * 2048 + 2047 = 2^64 - 1, which rounds to about 1.8446744073709552E19.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        fun viewModelOf(
            modelClass: kotlin.jvm.internal.e_2,
            owner: androidx.lifecycle.b0_2,
            extras: D1.b_2,
            composerRef: Q.m_2,
        ): androidx.lifecycle.V_2 {
            val composer = composerRef as Q.q_2
            composer.U(1673618944)
            // Owners of type `androidx.lifecycle.j` supply their own factory and use the passed
            // `extras`. Any other owner gets the fallback factory and extras, and the passed
            // `extras` are ignored.
            val isFactoryOwner = owner is androidx.lifecycle.j
            val provider: A.A_2
            if (isFactoryOwner) {
                val store = owner.g()
                val factory = (owner as androidx.lifecycle.j).f()
                provider = A.A_2(store, factory, extras)
            } else {
                val factory: androidx.lifecycle.X_2 = if (isFactoryOwner) {
                    (owner as androidx.lifecycle.j).f()
                } else {
                    F1.b_2.a
                }
                val defaultExtras: D1.b_2 = if (isFactoryOwner) {
                    (owner as androidx.lifecycle.j).a()
                } else {
                    D1.a_2.b
                }
                provider = A.A_2(owner.g(), factory, defaultExtras)
            }
            val vm = provider.o(modelClass)
            composer.p(false)
            return vm
        }

        @JvmStatic
        fun ApartmentScreen(
            catalog: CatalogViewModel,
            favorites: FavoritesViewModel,
            projectId: String,
            apartmentId: String,
            nav: H1.C_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(438597343)
            // Each parameter owns a 3-bit slot in `changed`. When the caller left a slot at 0, the
            // argument is compared here and the slot is set to 4 if it differs or 2 if it is the
            // same. `catalog` uses bits 0..2, `projectId` bits 7..9 and `apartmentId` bits 10..12.
            // `favorites` and `nav` are never compared.
            var dirty = if ((changed and 6) == 0) (if (composer.h(catalog)) 4 else 2) or changed else changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(projectId)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.f(apartmentId)) 2048 else 1024) else dirty
            // The body is skipped only when `catalog`, `projectId` and `apartmentId` all report
            // "same" (2 + 128 + 1024 = 1154), bit 0 is clear, and `composer.B()` allows skipping.
            // Otherwise everything below is emitted again.
            if ((dirtyAll and 0x483) != 1154 || !composer.B()) {
                val state = Q.d_2.w(catalog.catalog, composer).value as List<CatalogProject>
                val project = state.firstOrNull { p -> p.id == projectId }
                // An unknown project or apartment id renders nothing. The recompose scope is still
                // registered, so the screen can draw once the catalog contains the entry.
                if (project == null) {
                    val scope = composer.t()
                    if (scope != null) {
                        scope.d = ApartmentScreenRecompose(catalog, favorites, projectId, apartmentId, nav, changed, 1)
                    }
                    return
                }
                val apt = project.apartments.firstOrNull { a -> a.id == apartmentId }
                if (apt == null) {
                    val scope = composer.t()
                    if (scope != null) {
                        scope.d = ApartmentScreenRecompose(catalog, favorites, projectId, apartmentId, nav, changed, 2)
                    }
                    return
                }

                composer.T(631052217)
                var requestInitSaved = composer.K()
                val emptyMarker = Q.l_2.a
                if (requestInitSaved === emptyMarker) {
                    requestInitSaved = CatalogLambda(23)
                    composer.d0(requestInitSaved)
                }
                val requestInit = requestInitSaved as a3.a_2
                composer.p(false)
                val requestOpen = W3.I1_2.M(arrayOfNulls<Any>(0), null, requestInit, composer, 3072, 6) as Q.b0_2

                val modifier = c0.n_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.b
                val topArrangement = z.j.c
                val startAlignment = c0.b_2.m

                // root column
                val rootPolicy = z.q_2.a(topArrangement, startAlignment, composer, 0)
                val rootKey = composer.P
                val rootLocals = composer.m()
                val rootModifier = c0.a_2.d(composer, fillMaxSize)
                val nodeFactory = B0.i_2.b
                // Every layout node follows the same order: start the node, then create it when
                // inserting (`composer.O`) or reuse the existing one, then set measure policy,
                // locals, composite key and modifier. Setting properties before the node exists,
                // or changing this order, breaks node reuse between passes.
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = B0.i_2.e
                Q.d_2.U(composer, setMeasurePolicy, rootPolicy)
                val setLocalMap = B0.i_2.d
                Q.d_2.U(composer, setLocalMap, rootLocals)
                val setCompositeKey = B0.i_2.f
                // The composite key is written only on insertion or when the stored key differs,
                // which avoids rewriting it on every recomposition.
                if (composer.O || composer.K() != rootKey) {
                    com.google.android.filament.utils.a_2.p(rootKey, composer, rootKey, setCompositeKey)
                }
                val setModifier = B0.i_2.c
                Q.d_2.U(composer, setModifier, rootModifier)

                // scrollable content column
                val scrollModifier = W3.M1_2.y0(z.t_2.a.a(true), W3.M1_2.v0(composer))
                val largeSpacing = 16f
                val contentModifier = androidx.compose.foundation.layout.b_2.f(scrollModifier, largeSpacing)
                val contentPolicy = z.q_2.a(z.j.g(largeSpacing), startAlignment, composer, 6)
                val contentKey = composer.P
                val contentLocals = composer.m()
                val contentMaterialized = c0.a_2.d(composer, contentModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, contentPolicy)
                Q.d_2.U(composer, setLocalMap, contentLocals)
                if (composer.O || composer.K() != contentKey) {
                    com.google.android.filament.utils.a_2.p(contentKey, composer, contentKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, contentMaterialized)

                // header column
                val smallSpacing = 6f
                val headerPolicy = z.q_2.a(z.j.g(smallSpacing), startAlignment, composer, 6)
                val headerKey = composer.P
                val headerLocals = composer.m()
                val headerMaterialized = c0.a_2.d(composer, modifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, headerPolicy)
                Q.d_2.U(composer, setLocalMap, headerLocals)
                if (composer.O || composer.K() != headerKey) {
                    com.google.android.filament.utils.a_2.p(headerKey, composer, headerKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, headerMaterialized)

                // project title and status tag row
                val titleRowPolicy = z.N_2.a(z.j.a, c0.b_2.j, composer, 0)
                val titleRowKey = composer.P
                val titleRowLocals = composer.m()
                val titleRowMaterialized = c0.a_2.d(composer, modifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, titleRowPolicy)
                Q.d_2.U(composer, setLocalMap, titleRowLocals)
                if (composer.O || composer.K() != titleRowKey) {
                    com.google.android.filament.utils.a_2.p(titleRowKey, composer, titleRowKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, titleRowMaterialized)
                val rowScope = z.P_2.a
                val projectTitle = project.displayName()
                val bodySize = TextSizes.body
                val semiBold = P0.k_2.d
                N.R1_2.b(projectTitle, null, Palette.heading, bodySize, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026)
                z.c_2.a(composer, z.P_2.a(rowScope, modifier))
                val statusLabel = apt.statusLabel()
                val smallSize = TextSizes.small
                val tagTextColor = if (apt.isAvailable()) Palette.primary else Palette.tagText
                val tagClip = W3.C1_2.O(modifier, F.e_2.a(12f))
                val tagBackground = if (apt.isAvailable()) Palette.availableTagBackground else Palette.tagBackground
                val rectangle = j0.J_2.a
                val tagModifier = androidx.compose.foundation.a_2.b(tagClip, tagBackground, rectangle)
                val mediumSpacing = 9f
                val tinySpacing = 4f
                N.R1_2.b(statusLabel, androidx.compose.foundation.layout.b_2.g(tagModifier, mediumSpacing, tinySpacing),
                    tagTextColor, smallSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199680, 0, 131024)
                composer.p(true)
                val apartmentTitle = apt.title()
                val titleSize = TextSizes.title
                val bold = P0.k_2.e
                N.R1_2.b(apartmentTitle, null, Palette.onSurface, titleSize, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026)
                composer.p(true)

                composer.T(52423671)
                var planInitSaved = composer.K()
                if (planInitSaved === emptyMarker) {
                    planInitSaved = CatalogLambda(24)
                    composer.d0(planInitSaved)
                }
                val planInit = planInitSaved as a3.a_2
                composer.p(false)
                val showDialog = W3.I1_2.M(arrayOfNulls<Any>(0), null, planInit, composer, 3072, 6) as Q.b0_2

                // floor plan card
                val planClip = W3.C1_2.O(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), F.e_2.a(largeSpacing))
                val cardBackground = Palette.surface
                val planBackground = androidx.compose.foundation.a_2.b(planClip, cardBackground, rectangle)
                composer.T(52429589)
                val openPlanChanged = composer.f(showDialog)
                var openPlanSaved = composer.K()
                // The action is recreated when the state object changes, so it always refers to
                // the current `showDialog`.
                if (openPlanChanged || openPlanSaved === emptyMarker) {
                    openPlanSaved = StateSetterAction(10, showDialog)
                    composer.d0(openPlanSaved)
                }
                val openPlan = openPlanSaved as a3.a_2
                composer.p(false)
                val planModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.e(7, openPlan, planBackground, null, false), 0.0f, 8f, 1)
                val centerAlignment = c0.b_2.n
                val planPolicy = z.q_2.a(topArrangement, centerAlignment, composer, 48)
                val planKey = composer.P
                val planLocals = composer.m()
                val planMaterialized = c0.a_2.d(composer, planModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, planPolicy)
                Q.d_2.U(composer, setLocalMap, planLocals)
                if (composer.O || composer.K() != planKey) {
                    com.google.android.filament.utils.a_2.p(planKey, composer, planKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, planMaterialized)
                a.a_2.ApartmentPlan(project, apt, 290f, composer, 384)
                val hintColor = TextColors.hint
                N.R1_2.b("Типовая планировка — нажмите, чтобы приблизить",
                    androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7), hintColor,
                    smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0,
                    131056)
                composer.p(true)
                composer.T(52442941)
                if (showDialog.value as Boolean) {
                    composer.T(52444886)
                    val closePlanChanged = composer.f(showDialog)
                    var closePlanSaved = composer.K()
                    if (closePlanChanged || closePlanSaved === emptyMarker) {
                        closePlanSaved = StateSetterAction(11, showDialog)
                        composer.d0(closePlanSaved)
                    }
                    val closePlan = closePlanSaved as a3.a_2
                    composer.p(false)
                    ApartmentDetailDialog(project, apt, closePlan, composer, 0)
                }
                composer.p(false)

                // apartment details card
                val detailsModifier = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.a_2.b(
                        W3.C1_2.O(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), F.e_2.a(largeSpacing)),
                        cardBackground, rectangle), largeSpacing)
                val detailsPolicy = z.q_2.a(z.j.g(mediumSpacing), startAlignment, composer, 6)
                val detailsKey = composer.P
                val detailsLocals = composer.m()
                val detailsMaterialized = c0.a_2.d(composer, detailsModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, detailsPolicy)
                Q.d_2.U(composer, setLocalMap, detailsLocals)
                if (composer.O || composer.K() != detailsKey) {
                    com.google.android.filament.utils.a_2.p(detailsKey, composer, detailsKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, detailsMaterialized)
                LabeledValueRow("Корпус", apt.building, composer, 6)
                composer.T(-21085862)
                val section = apt.section
                // The section row appears only when a section is set.
                if (section != null) LabeledValueRow("Секция", section, composer, 6)
                composer.p(false)
                LabeledValueRow("Этаж", apt.floor.toString(), composer, 6)
                LabeledValueRow("Квартира №", apt.number, composer, 6)
                LabeledValueRow("Площадь", a.a_2.formatArea(apt.area), composer, 6)
                composer.T(-21079658)
                // The price-per-area row is hidden when the value is zero or negative.
                if (apt.pricePerArea() > 0.0) LabeledValueRow("Цена за м²", a.a_2.formatPrice(apt.pricePerArea()), composer, 6)
                composer.p(false)
                composer.p(true)

                // price card
                val priceModifier = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.a_2.b(
                        W3.C1_2.O(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), F.e_2.a(largeSpacing)),
                        cardBackground, rectangle), largeSpacing)
                val pricePolicy = z.q_2.a(z.j.g(tinySpacing), startAlignment, composer, 6)
                val priceKey = composer.P
                val priceLocals = composer.m()
                val priceMaterialized = c0.a_2.d(composer, priceModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, pricePolicy)
                Q.d_2.U(composer, setLocalMap, priceLocals)
                if (composer.O || composer.K() != priceKey) {
                    com.google.android.filament.utils.a_2.p(priceKey, composer, priceKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, priceMaterialized)
                val secondaryColor = TextColors.secondary
                N.R1_2.b("Стоимость", null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058)
                val totalPrice = a.a_2.formatPrice(apt.price)
                val headlineSize = TextSizes.headline
                val accent = Palette.primary
                N.R1_2.b(totalPrice, null, accent, headlineSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 131026)
                N.R1_2.b("Ипотека: семейная, IT и льготные программы — уточните у менеджера", null, hintColor,
                    smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                    131058)
                composer.p(true)
                composer.p(true)

                composer.T(-1221407275)
                // The request button appears only for available apartments.
                if (apt.isAvailable()) {
                    // request button area
                    val buttonAreaModifier = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            cardBackground, rectangle), largeSpacing, 10f)
                    val buttonAreaPolicy = z.q_2.a(topArrangement, centerAlignment, composer, 48)
                    val buttonAreaKey = composer.P
                    val buttonAreaLocals = composer.m()
                    val buttonAreaMaterialized = c0.a_2.d(composer, buttonAreaModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d_2.U(composer, setMeasurePolicy, buttonAreaPolicy)
                    Q.d_2.U(composer, setLocalMap, buttonAreaLocals)
                    if (composer.O || composer.K() != buttonAreaKey) {
                        com.google.android.filament.utils.a_2.p(buttonAreaKey, composer, buttonAreaKey, setCompositeKey)
                    }
                    Q.d_2.U(composer, setModifier, buttonAreaMaterialized)
                    val buttonColors = N.s_2.a(accent, 0L, composer, 14)
                    val buttonShape = F.e_2.a(26f)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.T(52496884)
                    val openRequestChanged = composer.f(requestOpen)
                    var openRequestSaved = composer.K()
                    if (openRequestChanged || openRequestSaved === emptyMarker) {
                        openRequestSaved = StateSetterAction(8, requestOpen)
                        composer.d0(openRequestSaved)
                    }
                    val openRequest = openRequestSaved as a3.a_2
                    composer.p(false)
                    N.h0_2.b(openRequest, buttonModifier, false, buttonShape, buttonColors, null, null, null, null,
                        CatalogComposableSingletons.requestButtonContent, composer, 805306416, 484)
                    N.R1_2.b("Менеджер получит заявку сразу и перезвонит вам",
                        androidx.compose.foundation.layout.b_2.i(modifier, 0.0f, tinySpacing, 0.0f, 0.0f, 13),
                        secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3510, 0, 131056)
                    composer.p(true)
                }
                composer.p(false)
                // This closes the root column, so the request card below is emitted as a sibling
                // of the scrolling column, not inside it.
                composer.p(true)
                // The request card depends only on `requestOpen`, not on `apt.isAvailable()`. If
                // the flag is already set when availability changes, the card still shows.
                if (requestOpen.value as Boolean) {
                    val requestProjectTitle = project.displayName()
                    val requestApartmentTitle = apt.title()
                    composer.T(631188599)
                    val closeRequestChanged = composer.f(requestOpen)
                    var closeRequestSaved = composer.K()
                    if (closeRequestChanged || closeRequestSaved === emptyMarker) {
                        closeRequestSaved = StateSetterAction(9, requestOpen)
                        composer.d0(closeRequestSaved)
                    }
                    val closeRequest = closeRequestSaved as a3.a_2
                    composer.p(false)
                    ApartmentCard(requestProjectTitle, apt.id, requestApartmentTitle, apt.price, closeRequest, composer, 0)
                }
            } else {
                composer.O()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ApartmentScreenRecompose(catalog, favorites, projectId, apartmentId, nav, changed, 0)
            }
        }

        @JvmStatic
        fun LabeledValueRow(label: String, value: String, composerRef: Q.m_2, changed: Int) {
            val composer = composerRef as Q.q_2
            composer.V(-808579649)
            val labelDirty = if ((changed and 6) == 0) (if (composer.f(label)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) labelDirty or (if (composer.f(value)) 32 else 16) else labelDirty
            // The body is skipped only when both `label` (bits 0..2) and `value` (bits 4..6)
            // report "same" and `composer.B()` allows skipping.
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                val modifier = c0.n_2.a
                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val rowPolicy = z.N_2.a(z.j.a, c0.b_2.j, composer, 0)
                val compositeKey = composer.P
                val locals = composer.m()
                val materialized = c0.a_2.d(composer, rowModifier)
                val nodeFactory = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, B0.i_2.e, rowPolicy)
                Q.d_2.U(composer, B0.i_2.d, locals)
                val setCompositeKey = B0.i_2.f
                if (composer.O || composer.K() != compositeKey) {
                    com.google.android.filament.utils.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Q.d_2.U(composer, B0.i_2.c, materialized)
                val rowScope = z.P_2.a
                val bodySize = TextSizes.body
                N.R1_2.b(label, null, TextColors.secondary, bodySize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, (dirty and 0xe) or 0xd80, 0, 131058)
                z.c_2.a(composer, z.P_2.a(rowScope, modifier))
                val bold = P0.k_2.e
                N.R1_2.b(value, null, Palette.onSurface, bodySize, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, ((dirty shr 3) and 0xe) or 0x30d80, 0, 131026)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = StringPairRecompose(changed, 3, label, value)
            }
        }

        @JvmStatic
        fun PrivacyConsentText(fontSize: Long, composerRef: Q.m_2, changed: Int) {
            var textSize = fontSize
            val composer = composerRef as Q.q_2
            composer.V(944367235)
            // Forcing 6 into the slot means `fontSize` is never compared. The skip check depends
            // only on bit 0 of `changed` and `composer.B()`.
            val dirty = changed or 6
            if ((dirty and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                textSize = TextSizes.small
                RichTextBlock(
                    O2.n_2.y0(
                        N2.i_2("Согласен на ", null),
                        N2.i_2("обработку персональных данных", "https://lk.developer.example/legal/privacy"),
                        N2.i_2(" и принимаю ", null),
                        N2.i_2("Пользовательское соглашение", "https://lk.developer.example/legal/terms"),
                    ),
                    textSize,
                    composer,
                    ((dirty shl 3) and 0x70) or 6,
                    0,
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = PrivacyConsentTextRecompose(textSize, changed)
            }
        }

        @JvmStatic
        fun createJsonConfig(block: a3.c_2): A3.r_2 {
            val from = A3.c_2.d
            val builder = A3.h_2()
            val configuration = from.a
            builder.a = configuration.a
            builder.b = configuration.f
            builder.c = configuration.b
            builder.d = configuration.c
            builder.e = configuration.e
            val prettyPrint = builder.e
            val indent = configuration.g
            builder.f = indent
            builder.g = configuration.h
            builder.h = configuration.j
            val discriminator = builder.h
            builder.i = configuration.p
            val discriminatorMode = builder.i
            builder.j = configuration.l
            builder.k = configuration.m
            builder.l = configuration.n
            builder.m = configuration.o
            builder.n = configuration.k
            builder.o = configuration.d
            builder.p = configuration.i
            val arrayPolymorphism = builder.p
            builder.q = from.b
            block.invoke(builder)
            // Array polymorphism is accepted only with discriminator "type" and POLYMORPHIC mode.
            if (arrayPolymorphism) {
                if (discriminator != "type") {
                    throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                }
                if (discriminatorMode != A3.a_2.POLYMORPHIC) {
                    throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                }
            }
            // A custom indent is allowed only with pretty printing, and then only if it consists
            // of spaces, tabs, CR and LF.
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
            // The argument order differs from the builder field order, for example `builder.o`
            // goes fourth. It has to match the `A3.j` parameters exactly.
            val result = A3.j(
                builder.a, builder.c, builder.d, builder.o, builder.e, builder.b, builder.f, builder.g, builder.p,
                builder.h, builder.n, builder.j, builder.k, builder.l, builder.m, builder.i,
            )
            return A3.r_2(result, builder.q)
        }

        @JvmStatic
        fun SaveableStateScope(content: Y.a_2, composerRef: Q.m_2, changed: Int) {
            val composer = composerRef as Q.q_2
            composer.V(674185128)
            val dirty = if ((changed and 6) == 0) (if (composer.h(content)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                val registryLocal = Z.l_2.a
                val registry = composer.k(registryLocal) as Z.j
                val inputs = arrayOfNulls<Any>(1)
                inputs[0] = registry
                val saver = I.u_2(B.T_2.a, B.S_2(registry, 1), 16)
                val registryChanged = composer.h(registry)
                var holderInitSaved = composer.K()
                // The holder initializer is rebuilt when the registry changes, so the holder
                // always wraps the current registry.
                if (registryChanged || holderInitSaved === Q.l_2.a) {
                    holderInitSaved = A0.d_2(1, registry)
                    composer.d0(holderInitSaved)
                }
                val holder = W3.I1_2.M(inputs, saver, holderInitSaved as a3.a_2, composer, 0, 4) as B.X_2
                Q.d_2.a(registryLocal.a(holder), Y.f_2.b(1863926504, B.w_2(holder, content, 2), composer), composer, 56)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = B.Y_2(content, changed, 0)
            }
        }

        @JvmStatic
        fun RichTextBlock(
            parts: List<*>,
            fontSize: Long,
            composerRef: Q.m_2,
            changed: Int,
            defaults: Int,
        ) {
            var textSize = fontSize
            val composer = composerRef as Q.q_2
            composer.V(-625705884)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.h(parts)) 4 else 2) else changed
            // Bit 2 of `defaults` means the caller omitted `fontSize`. Its slot is then forced to
            // "same" (0x30), because the value is always `TextSizes.small` and never needs
            // comparing.
            val sizeDefaulted = defaults and 2
            if (sizeDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(textSize)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                if (sizeDefaulted != 0) {
                    textSize = TextSizes.small
                }
                val linkStyle = K0.H_2(
                    K0.B_2(Palette.heading, 0L, P0.k_2.d, null, null, null, null, 0L, null, null, null, 0L, V0.j.c,
                        null, 61434), null, null, null)
                val builder = K0.c_2()
                for (part in parts as List<N2.i_2<*, *>>) {
                    val text = part.a as String
                    val url = part.b as String?
                    val buffer = builder.a
                    // Parts without a url are appended as plain text with no annotation.
                    if (url == null) {
                        buffer.append(text)
                        continue
                    }
                    // link annotation spanning the appended text
                    val link = K0.k_2(url, linkStyle)
                    // The link range opens at the current buffer length, which is the offset where
                    // the link text will start. In `PrivacyConsentText`, the first plain part
                    // "Согласен на " is 12 characters long, so the first link range starts at 12.
                    val range = K0.b_2(link, buffer.length, 0, 12)
                    val annotations = builder.e
                    annotations.add(range)
                    builder.d.add(range)
                    val index = annotations.size - 1
                    // The range is closed in `finally`, so an exception from `append` cannot leave
                    // the annotation open.
                    try {
                        buffer.append(text)
                    } finally {
                        builder.c(index)
                    }
                }
                N.R1_2.c(builder.d(), null, Palette.onSurface, textSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, null, composer, ((dirty shl 6) and 0x1c00) or 0x180, 0)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = RichTextBlockRecompose(parts, textSize, changed, defaults)
            }
        }

        @JvmStatic
        fun ProvideAppLocals(
            entry: H1.h_2,
            stateHolder: Z.g_2,
            content: Y.a_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(-1579360880)
            var dirty = if ((changed and 6) == 0) (if (composer.h(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(stateHolder)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && composer.B()) {
                composer.O()
            } else {
                // All three locals are keyed to the same back-stack entry, so content under it
                // sees one consistent owner.
                Q.d_2.b(
                    arrayOf<Q.o0_2>(E1.b_2.a.a(entry), C1.b_2.a.a(entry), AndroidCompositionLocals_androidKt.e.a(entry)),
                    Y.f_2.b(-52928304, B.w_2(stateHolder, content, 5), composer),
                    composer,
                    56,
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = B.W_2(entry, stateHolder, content, changed, 4)
            }
        }

        @JvmStatic
        fun ApartmentDetailDialog(
            project: CatalogProject,
            apartment: CatalogApartment,
            onDismiss: a3.a_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(1848281792)
            var dirty = if ((changed and 6) == 0) (if (composer.h(project)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(apartment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.B()) {
                composer.O()
            } else {
                // The `onDismiss` slot (bits 6..8) is moved into the first slot of the dialog
                // call.
                W3.C1_2.D(
                    onDismiss,
                    a1.p_2(3),
                    Y.f_2.b(724774025, ApartmentDetailDialogContent(onDismiss, project, apartment, 0), composer),
                    composer,
                    ((dirty shr 6) and 0xe) or 0x1b0,
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ApartmentDetailDialogRecompose(project, apartment, onDismiss, changed)
            }
        }

        @JvmStatic
        fun ProjectScreen(
            catalog: CatalogViewModel,
            favorites: FavoritesViewModel,
            projectId: String,
            nav: H1.C_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(88357607)
            var dirty = if ((changed and 6) == 0) (if (composer.h(catalog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(favorites)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(projectId)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.h(nav)) 2048 else 1024) else dirty
            if ((dirtyAll and 0x493) != 1170 || !composer.B()) {
                val state = Q.d_2.w(catalog.catalog, composer).value as List<CatalogProject>
                val project = state.firstOrNull { item -> item.id == projectId }
                // A missing project renders nothing and registers a recompose scope, so the screen
                // can fill in later.
                if (project == null) {
                    val scope = composer.t()
                    if (scope != null) {
                        scope.d = ProjectScreenRecompose(catalog, favorites, projectId, nav, changed, 0)
                    }
                    return
                }
                val meta = catalog.buildProjectMeta(project)
                // Integer division happens before the float conversion. For example, a screen
                // height of 800 gives 533, then 533.0.
                val sheetHeight = ((composer.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp * 2 / 3).toFloat()
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.T(1457585248)
                val projectName = project.name
                val nameChanged = composer.f(projectName)
                var imgsSaved = composer.K()
                val emptyMarker = Q.l_2.a
                // The image list is rebuilt only when the project name changes. Names are matched
                // by substring in the order listed, and an unmatched name gets an empty list.
                if (nameChanged || imgsSaved === emptyMarker) {
                    // per-project image sets
                    val imgs = when {
                        projectName.contains("Гранат") -> listOf("hero", "yard", "architecture", "halls").map { "https://developer.example/granat3/img/$it.jpg" }
                        projectName.contains("Лайм") -> listOf("hero", "yard", "architecture", "hall").map { "https://developer.example/lime2/img/$it.jpg" }
                        projectName.contains("Коркино") -> listOf("hero", "entrance", "interior").map { "https://developer.example/korkino/img/$it.jpg" }
                        else -> emptyList()
                    }
                    imgsSaved = imgs
                    composer.d0(imgsSaved)
                }
                val imgsList = imgsSaved as List<*>
                composer.p(false)

                val modifier = c0.n_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.b

                // root box
                val rootPolicy = z.n_2.e(c0.b_2.a, false)
                val rootKey = composer.P
                val rootLocals = composer.m()
                val rootModifier = c0.a_2.d(composer, fillMaxSize)
                val nodeFactory = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = B0.i_2.e
                Q.d_2.U(composer, setMeasurePolicy, rootPolicy)
                val setLocalMap = B0.i_2.d
                Q.d_2.U(composer, setLocalMap, rootLocals)
                val setCompositeKey = B0.i_2.f
                if (composer.O || composer.K() != rootKey) {
                    com.google.android.filament.utils.a_2.p(rootKey, composer, rootKey, setCompositeKey)
                }
                val setModifier = B0.i_2.c
                Q.d_2.U(composer, setModifier, rootModifier)

                composer.T(540271013)
                // Plain `or` instead of `||` makes every `composer.f`/`composer.h` comparison run
                // on each pass. Each comparison also records its argument in the composer. A
                // short-circuit would skip the later ones and leave their stored values stale.
                val contentChanged = composer.f(meta) or composer.h(context) or composer.h(imgsList) or
                    composer.c(sheetHeight) or composer.h(project) or composer.h(nav) or composer.h(favorites)
                var listContentSaved = composer.K()
                if (contentChanged || listContentSaved === emptyMarker) {
                    val created = ProjectScreenContent(project, meta, imgsList, sheetHeight, context, nav, favorites)
                    composer.d0(created)
                    listContentSaved = created
                }
                val listContent = listContentSaved as a3.c_2
                composer.p(false)
                L3.d_2.e(fillMaxSize, null, null, false, null, null, null, false, listContent, composer, 6, 254)

                // back button
                val backModifier = androidx.compose.foundation.a_2.b(
                    W3.C1_2.O(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.b_2.f(z.c_2.e(modifier), 8f), 40f), F.e_2.a),
                    j0.t_2.b(j0.t_2.d, 0.85f), j0.J_2.a)
                composer.T(540519356)
                val navChanged = composer.h(nav)
                var backSaved = composer.K()
                if (navChanged || backSaved === emptyMarker) {
                    backSaved = NavigationAction(nav, 5)
                    composer.d0(backSaved)
                }
                val onBack = backSaved as a3.a_2
                composer.p(false)
                val backClickable = androidx.compose.foundation.a_2.e(7, onBack, backModifier, null, false)
                val backPolicy = z.n_2.e(c0.b_2.e, false)
                val backKey = composer.P
                val backLocals = composer.m()
                val backMaterialized = c0.a_2.d(composer, backClickable)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, setMeasurePolicy, backPolicy)
                Q.d_2.U(composer, setLocalMap, backLocals)
                if (composer.O || composer.K() != backKey) {
                    com.google.android.filament.utils.a_2.p(backKey, composer, backKey, setCompositeKey)
                }
                Q.d_2.U(composer, setModifier, backMaterialized)
                N.R1_2.b("‹", null, Palette.primary, TextSizes.large, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058)
                composer.p(true)
                composer.p(true)
            } else {
                composer.O()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ProjectScreenRecompose(catalog, favorites, projectId, nav, changed, 1)
            }
        }

        @JvmStatic
        fun ApartmentCard(
            title: String,
            subtitle: String,
            status: String,
            price: Double,
            onClick: a3.a_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(2111672819)
            var dirty = if ((changed and 6) == 0) (if (composer.f(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(subtitle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(status)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                val previous = composer.D()
                val priceBits: Int
                // The price slot is compared against the previous stored `Double`. A different or
                // missing value is stored again and marks the slot as changed (2048).
                if (previous is Double && price == previous) {
                    priceBits = 1024
                } else {
                    composer.e0(price)
                    priceBits = 2048
                }
                dirty = dirty or priceBits
            }
            val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.h(onClick)) 16384 else 8192) else dirty
            if ((dirtyAll and 0x2493) == 9362 && composer.B()) {
                composer.O()
            } else {
                // saveable form states of the request sheet
                composer.T(-587421099)
                var customerNameInit = composer.K()
                val emptyMarker = Q.l_2.a
                if (customerNameInit === emptyMarker) {
                    customerNameInit = CatalogLambda(15)
                    composer.d0(customerNameInit)
                }
                composer.p(false)
                val customerName = W3.I1_2.M(arrayOfNulls<Any>(0), null, customerNameInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587419179)
                var customerPhoneInit = composer.K()
                if (customerPhoneInit === emptyMarker) {
                    customerPhoneInit = CatalogLambda(16)
                    composer.d0(customerPhoneInit)
                }
                composer.p(false)
                val customerPhone = W3.I1_2.M(arrayOfNulls<Any>(0), null, customerPhoneInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587417352)
                var customerCommentInit = composer.K()
                if (customerCommentInit === emptyMarker) {
                    customerCommentInit = CatalogLambda(17)
                    composer.d0(customerCommentInit)
                }
                composer.p(false)
                val customerComment = W3.I1_2.M(arrayOfNulls<Any>(0), null, customerCommentInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587415435)
                var consentGivenInit = composer.K()
                if (consentGivenInit === emptyMarker) {
                    consentGivenInit = CatalogLambda(18)
                    composer.d0(consentGivenInit)
                }
                composer.p(false)
                val consentGiven = W3.I1_2.M(arrayOfNulls<Any>(0), null, consentGivenInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587413544)
                var isSendingInit = composer.K()
                if (isSendingInit === emptyMarker) {
                    isSendingInit = CatalogLambda(19)
                    composer.d0(isSendingInit)
                }
                composer.p(false)
                val isSending = W3.I1_2.M(arrayOfNulls<Any>(0), null, isSendingInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587411720)
                var isSentInit = composer.K()
                if (isSentInit === emptyMarker) {
                    isSentInit = CatalogLambda(20)
                    composer.d0(isSentInit)
                }
                composer.p(false)
                val isSent = W3.I1_2.M(arrayOfNulls<Any>(0), null, isSentInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587409600)
                var sendErrorInit = composer.K()
                if (sendErrorInit === emptyMarker) {
                    sendErrorInit = CatalogLambda(21)
                    composer.d0(sendErrorInit)
                }
                composer.p(false)
                val sendError = W3.I1_2.M(arrayOfNulls<Any>(0), null, sendErrorInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                composer.T(-587407488)
                var phoneErrorInit = composer.K()
                if (phoneErrorInit === emptyMarker) {
                    phoneErrorInit = CatalogLambda(22)
                    composer.d0(phoneErrorInit)
                }
                composer.p(false)
                val phoneError = W3.I1_2.M(arrayOfNulls<Any>(0), null, phoneErrorInit as a3.a_2, composer, 3072, 6) as Q.b0_2
                // The coroutine scope is created once and kept in the holder, so it outlives
                // recompositions of this card.
                var scopeHolderSaved = composer.K()
                if (scopeHolderSaved === emptyMarker) {
                    val createdScope = Q.d_2.A(composer)
                    val holder = Q.y_2(createdScope)
                    composer.d0(holder)
                    scopeHolderSaved = holder
                }
                val coroutineScope = (scopeHolderSaved as Q.y_2).a
                // Session status is read on every pass, so the content updates when the session
                // becomes active or inactive.
                val isSessionActive = (Q.d_2.w(SessionRepository.status, composer).value as SessionStatus) == SessionStatus.Active
                // The `onClick` slot (bits 12..14 of `dirtyAll`) is moved down to the first slot
                // of the call.
                N.K0_2.a(
                    onClick, null, null, 0.0f, null, Palette.sheetBackground, 0L, 0.0f, 0L, null, null, null,
                    Y.f_2.b(
                        691890806,
                        ApartmentCardContent(
                            onClick, isSessionActive, title, status, price, consentGiven, isSending, phoneError,
                            coroutineScope, subtitle, sendError, isSent, customerName, customerPhone, customerComment,
                        ),
                        composer,
                    ),
                    composer,
                    ((dirtyAll shr 12) and 0xe) or 0x30000,
                    384,
                    4062,
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ApartmentCardRecompose(title, subtitle, status, price, onClick, changed)
            }
        }

        @JvmStatic
        fun ContentBox(
            modifier: c0.q_2,
            content: Y.a_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(-2105228848)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                val policy = K.J_2.a
                val compositeKey = composer.P
                val locals = composer.m()
                val materialized = c0.a_2.d(composer, modifier)
                val nodeFactory = B0.i_2.b
                val groupChanged = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d_2.U(composer, B0.i_2.e, policy)
                Q.d_2.U(composer, B0.i_2.d, locals)
                val setCompositeKey = B0.i_2.f
                if (composer.O || composer.K() != compositeKey) {
                    com.google.android.filament.utils.a_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                }
                Q.d_2.U(composer, B0.i_2.c, materialized)
                // `content` receives its own 3-bit slot moved to the first position, so it can run
                // its own skip check.
                content.invoke(composer, (groupChanged shr 6) and 0xe)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = K.K_2(modifier, content, changed, 0)
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask stops a negative `second` from sign-extending into the high half. For
            // example, (1f, 2f) packs to 0x3F80000040000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun ViewModelScope(
            stateHolder: Z.g_2,
            content: Y.a_2,
            composerRef: Q.m_2,
            changed: Int,
        ) {
            val composer = composerRef as Q.q_2
            composer.V(1211832233)
            var dirty = if ((changed and 6) == 0) (if (composer.h(stateHolder)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                composer.U(1729797275)
                // A composition without a `ViewModelStoreOwner` fails here instead of creating an
                // unowned model.
                val owner = E1.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is androidx.lifecycle.j) {
                    owner.a()
                } else {
                    D1.a_2.b
                }
                val vm = viewModelOf(kotlin.jvm.internal.y_2.a(I1.a_2::class.java), owner, extras, composer)
                composer.p(false)
                val holderViewModel = vm as I1.a_2
                // A weak reference lets the view model point at `stateHolder` without keeping it
                // alive.
                holderViewModel.d = WeakReference(stateHolder)
                stateHolder.e(holderViewModel.c, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = B.z_2(changed, 5, stateHolder, content)
            }
        }

        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The result is two slots longer, with the key at `index` and the value at `index +
            // 1`. For example, a size-4 array with `index` 2 gives 6 slots.
            val result = arrayOfNulls<Any>(array.size + 2)
            O2.k_2.k0(array, result, 0, index, 6)
            O2.k_2.i0(array, result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // An array shorter than two throws `NegativeArraySizeException` here.
            val result = arrayOfNulls<Any>(array.size - 2)
            O2.k_2.k0(array, result, 0, index, 6)
            O2.k_2.i0(array, result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // An empty array throws `NegativeArraySizeException` here.
            val result = arrayOfNulls<Any>(array.size - 1)
            O2.k_2.k0(array, result, 0, index, 6)
            O2.k_2.i0(array, result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun containsPoint(rect: i0.d_2, x: Float, y: Float): Boolean {
            val left = rect.a
            // All four edges are inclusive, so a point on the border counts as inside. If the left
            // edge is greater than the right, the result is always false.
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        @JvmStatic
        fun createImageLoader(context: Context): Q1.i_2 {
            val builder = B.e0_2(context)
            val memoryCacheLazy = a.a_2.Z(Q1.d_2(builder, 0))
            val diskCacheLazy = a.a_2.Z(Q1.d_2(builder, 1))
            val callFactoryLazy = a.a_2.Z(A3.o_2(5))
            val emptyItems = O2.v_2.a
            val components = Q1.b_2(emptyItems, emptyItems, emptyItems, emptyItems, emptyItems)
            val options = builder.d as d2.h_2
            val appContext = builder.b as Context
            val defaults = builder.c as a2.c_2
            return Q1.i_2(appContext, defaults, memoryCacheLazy, diskCacheLazy, callFactoryLazy, components, options)
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun axisAngleToQuaternion(axis: G2.b_2, angle: Float): G2.f_2 {
            // Degrees are converted to radians and halved. For 90 degrees, w = cos 45° ≈ 0.7071
            // and the vector part is the `V(axis)` result times 0.7071.
            val halfAngle = (angle * 0.017453292f * 0.5f).toDouble()
            val s = kotlin.math.sin(halfAngle).toFloat()
            val normalized = L3.l_2.V(axis)
            val qx = normalized.a * s
            val qy = normalized.b * s
            val qz = s * normalized.c
            val vector = G2.b_2(qx, qy, qz)
            val w = kotlin.math.cos(halfAngle).toFloat()
            return G2.f_2(vector, w)
        }

        @JvmStatic
        fun eulerToQuaternion(d: G2.b_2, order: G2.h_2): G2.f_2 {
            val radians = G2.b_2.a(0.0f, 0.0f, d, 7)
            radians.a *= 0.017453292f
            radians.b *= 0.017453292f
            radians.c *= 0.017453292f
            val firstAngle = radians.b(order.a)
            val secondAngle = radians.b(order.b)
            val thirdAngle = radians.b(order.c)
            val halfFirst = (firstAngle * 0.5f).toDouble()
            val cosA = kotlin.math.cos(halfFirst).toFloat()
            val sinA = kotlin.math.sin(halfFirst).toFloat()
            val halfSecond = (secondAngle * 0.5f).toDouble()
            val cosB = kotlin.math.cos(halfSecond).toFloat()
            val sinB = kotlin.math.sin(halfSecond).toFloat()
            val halfThird = (thirdAngle * 0.5f).toDouble()
            val cosC = kotlin.math.cos(halfThird).toFloat()
            val sinC = kotlin.math.sin(halfThird).toFloat()
            // Each ordinal combines the three half-angle terms in a different order. For all-zero
            // angles every branch gives (0, 0, 0, 1). An ordinal above 5 throws.
            return when (order.ordinal) {
                0 -> {
                    val sinAsinB = sinA * sinB
                    G2.f_2(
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
                    G2.f_2(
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
                    G2.f_2(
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
                    G2.f_2(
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
                    G2.f_2(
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
                    G2.f_2(
                        cosAcosB * sinC - sinAsinB * cosC,
                        cosAsinB * cosC + sinAcosB * sinC,
                        sinAcosB * cosC - cosAsinB * sinC,
                        cosAcosB * cosC + sinAsinB * sinC,
                    )
                }
                else -> throw G0.e_2()
            }
        }

        @JvmStatic
        fun String.parseMediaType(): D3.r_2 {
            val typeSubtype = D3.r_2.d.matcher(this)
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"" + this + "\"")
            }
            val type = typeSubtype.group(1)
            val locale = Locale.US
            // `Locale.US` keeps lowercasing independent of the device locale.
            val typeLower = type.lowercase(locale)
            val subtype = typeSubtype.group(2)
            subtype.lowercase(locale)
            val parameterNamesAndValues = ArrayList<String>()
            val parameter = D3.r_2.e.matcher(this)
            var pos = typeSubtype.end()
            while (pos < length) {
                parameter.region(pos, length)
                if (!parameter.lookingAt()) {
                    val rest = substring(pos)
                    throw IllegalArgumentException("Parameter is not formatted correctly: \"" + rest + "\" for: \"" + this + "\"")
                }
                val name = parameter.group(1)
                if (name == null) {
                    // A match without a name only advances the position.
                    pos = parameter.end()
                    continue
                }
                var value = parameter.group(2)
                // A null group 2 takes group 3. A group-2 value longer than two characters that
                // passes both checks against "'" loses its first and last characters.
                if (value == null) {
                    value = parameter.group(3)
                } else if (i3.r_2.N(value, "'", false) && i3.r_2.F(value, "'", false) && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }
                // Names and values alternate in one array, so the value for name i is at 2i + 1.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                pos = parameter.end()
            }
            return D3.r_2(this, typeLower, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun getIfKey(element: R2.g_2, key: R2.h_2): R2.g_2? {
            return if (element.key != key) null else element
        }

        // Horizontal shift for an ellipsized left-to-right line that starts left of the layout.
        @JvmStatic
        fun leftEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            // This applies only to ellipsized lines with paragraph direction 1 that start left of
            // zero. Every other line gets 0.
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                val ellipsisX = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val textWidth = paint.measureText("…") + ellipsisX
                val alignment = layout.getParagraphAlignment(line)
                val shift: Float
                val offset: Float
                if ((if (alignment == null) -1
                    else N0.d_2.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal]) == 1) {
                    shift = Math.abs(lineLeft)
                    offset = (layout.width - textWidth) / 2.0f
                } else {
                    shift = Math.abs(lineLeft)
                    offset = layout.width - textWidth
                }
                // With width 100, `lineLeft` -20 and `textWidth` 80, the result is 20 + 20 = 40.
                // When the switch-map entry is 1 it is 10 + 20 = 30 instead. A null alignment
                // takes the first case.
                return offset + shift
            }
            return 0.0f
        }

        // Horizontal shift for an ellipsized right-to-left line that ends right of the layout.
        @JvmStatic
        fun rightEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                // This is the mirror case: paragraph direction -1 with the line's right edge past
                // the layout width.
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
                    val textWidth = paint.measureText("…") + ellipsisWidth
                    val alignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val offset: Float
                    if ((if (alignment != null)
                            N0.d_2.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal] else -1) == 1) {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = (layout.width - textWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        offset = layout.width - textWidth
                    }
                    // The result is negative, a shift to the left. With width 100, `lineRight` 120
                    // and `textWidth` 80, it is -20 - 20 = -40, or -20 - 10 = -30 when the
                    // switch-map entry is 1.
                    return overflow - offset
                }
            }
            return 0.0f
        }
    }
}
