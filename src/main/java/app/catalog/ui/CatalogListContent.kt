package app.catalog.ui

import N.R1_2
import androidx.compose.runtime.Composer
import catalog.ApartmentClick
import components.ApartmentPhoto
import app.catalog.CatalogViewModel
import media.ReviewVideoContent
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import ooo.eristavi.client.core.ShowcaseResponse
import ooo.eristavi.client.core.ShowcaseReviewVideo
import theme.AppColors
import theme.FontSizes
import theme.TextColors
import java.util.ArrayList

/**
 * Kind 0 draws one apartment card, with source as an ArrayList of pairs and p2 as the index. Any
 * other kind draws the review video section, with source as a CatalogViewModel.
 */
class CatalogListContent(
    private val source: Any,
    private val navigator: H1.C_2,
    private val kind: Int,
): Function4<Any, Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Composer, p4: Int) {
        if (kind == 0) {
            // p2 must be a Number. Its Int value is both the change key and the list index.
            val index = (p2 as Number).toInt()
            // Skip the item when the index did not change
            val changed = if ((p4 and 0x30) == 0) p4 or (if (p3.changed(index)) 32 else 16) else p4
            // 144 is 16|128: the index must be unchanged, bit 128 of p4 must be set and bit 0 must
            // be clear. p1 is never compared.
            if ((changed and 0x91) == 144 && p3.skipping) {
                p3.skipToGroupEnd()
                return
            }
            // Each element must be a Pair of CatalogProject and CatalogApartment, or the casts
            // throw.
            val project = (source as ArrayList<*>)[index] as Pair<*, *>
            val className1 = project.first as CatalogProject
            val className2 = project.second as CatalogApartment
            val sized = androidx.compose.foundation.layout.c_2.m(200f)
            val cornerRadius = 18f
            val outlined = withBorder(
                androidx.compose.foundation.a_2.b(
                    clipTo(sized, F.e_2.a(cornerRadius)),
                    AppColors.cardBackground,
                    j0.J_2.a,
                ),
                1f,
                AppColors.cardBorder,
                F.e_2.a(cornerRadius),
            )
            // The click action is reused until navigator, project or apartment changes.
            p3.startReplaceableGroup(320883678)
            val navigator = navigator
            val changedInstance = p3.changedInstance(navigator) or
                    p3.changedInstance(className1) or
                    p3.changed(className2)
            var value = p3.rememberedValue()
            if (changedInstance || value == Composer.Empty) {
                value = ApartmentClick(navigator, className1, className2, 5)
                p3.updateRememberedValue(value)
            }
            p3.endReplaceableGroup()
            val clickable = androidx.compose.foundation.a_2.e(7, value as () -> Unit, outlined, null, false)
            val padded = androidx.compose.foundation.layout.b_2.f(clickable, 12f)
            val measurePolicy = z.q_2.a(
                z.j.g(6f),
                c0.b_2.m,
                p3,
                6,
            )
            val i = p3.compoundKeyHash
            val screenParams = p3.currentCompositionLocalMap
            val modifier = c0.a_2.d(p3, padded)
            // The node is created when inserting and reused otherwise. The setters below run
            // before the children, and endNode at 410 closes the node.
            p3.startReusableNode()
            if (p3.inserting) {
                p3.createNode(B0.i_2.b)
            } else {
                p3.useNode()
            }
            Q.d_2.U(p3, B0.i_2.e, measurePolicy)
            Q.d_2.U(p3, B0.i_2.d, screenParams)
            // The compound key hash is reapplied only on insert or when it differs from the stored
            // value.
            if (p3.inserting || p3.rememberedValue() != i) {
                com.google.android.filament.utils.a_2.p(i, p3, i, B0.i_2.f)
            }
            Q.d_2.U(p3, B0.i_2.c, modifier)
            ApartmentPhoto(className1, className2, 176f, p3, 384)
            R1_2.b(
                className2.title(),
                null,
                AppColors.textPrimary,
                FontSizes.title,
                null,
                P0.k_2.e,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p3,
                200064,
                0,
                131026,
            )
            // The subtitle joins the project title and the floor. In the price text that follows,
            // 1234567 becomes "1 234 567 ₽" with narrow no-break spaces. Reversing first leaves
            // the short group on the left.
            R1_2.b(
                className1.title() + " · этаж " + className2.floor,
                null,
                TextColors.secondary,
                FontSizes.caption,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p3,
                3456,
                0,
                131058,
            )
            // Price with digits grouped by thousands
            R1_2.b(
                c3.b_2.j0(className2.price).toString()
                    .reversed()
                    .chunked(3)
                    .joinToString("\u202f")
                    .reversed() + "\u202f\u20bd",
                null,
                AppColors.accent,
                FontSizes.price,
                null,
                P0.k_2.e,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p3,
                200064,
                0,
                131026,
            )
            p3.endNode()
        } else {
            // A null showcase, or a response without reviewVideo, shows the fallback section with
            // a fixed title.
            val value = Q.d_2.w((source as CatalogViewModel).showcase, p3).value as ShowcaseResponse?
            val reviewVideo: ShowcaseReviewVideo? = value?.reviewVideo
            if (reviewVideo != null) {
                // The two branches use distinct group keys, so switching between them replaces the
                // group instead of reusing it.
                p3.startReplaceableGroup(1556370702)
                val content = Y.f_2.b(
                    1659691041,
                    ReviewVideoContent(3, reviewVideo),
                    p3,
                )
                VideoSection(
                    reviewVideo.title,
                    navigator,
                    true,
                    content,
                    p3,
                    3456,
                    0,
                )
                p3.endReplaceableGroup()
            } else {
                p3.startReplaceableGroup(1556553819)
                VideoSection(
                    "Год жизни в нашей квартире",
                    navigator,
                    false,
                    Y.f_2.b(
                        700775146,
                        ReviewFallbackContent(
                            navigator,
                            0,
                        ),
                        p3,
                    ),
                    p3,
                    3078,
                    4,
                )
                p3.endReplaceableGroup()
            }
        }
    }
}
