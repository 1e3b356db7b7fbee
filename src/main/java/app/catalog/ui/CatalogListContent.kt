@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import apartments.ApartmentPlan
import app.compose.LoweredCalls
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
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
import kotlin.math.roundToLong

/**
 * Kind 0 draws one apartment card, with source as an ArrayList of pairs and p2 as the index. Any
 * other kind draws the review video section, with source as a CatalogViewModel.
 */
class CatalogListContent(
    private val source: Any,
    private val navigator: NavHostController,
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
            val sized = Modifier.width(Dp(200f))
            val cornerRadius = 18f
            val outlined = sized.clip(RoundedCornerShape(Dp(cornerRadius)))
                .background(Color(AppColors.cardBackground.toULong()), RectangleShape)
                .border(Dp(1f), Color(AppColors.cardBorder.toULong()), RoundedCornerShape(Dp(cornerRadius)))
            // The click action is reused until navigator, project or apartment changes.
            p3.startReplaceableGroup(320883678)
            val navigator = navigator
            val changedInstance = p3.changedInstance(navigator) or
                    p3.changedInstance(className1) or
                    p3.changed(className2)
            var value = p3.rememberedValue()
            if (changedInstance || value == Composer.Empty) {
                value = OpenApartmentAction(navigator, className1, className2, 5)
                p3.updateRememberedValue(value)
            }
            p3.endReplaceableGroup()
            val clickable = outlined.clickable(onClick = value as () -> Unit)
            val padded = clickable.padding(Dp(12f))
            val measurePolicy = LoweredCalls.columnPolicy(
                Arrangement.spacedBy(Dp(6f)),
                Alignment.Start,
                p3,
                6,
            )
            val i = p3.compoundKeyHash
            val screenParams = p3.currentCompositionLocalMap
            val modifier = LoweredCalls.materialize(p3, padded)
            // The node is created when inserting and reused otherwise. The setters below run
            // before the children, and endNode at 410 closes the node.
            p3.startReusableNode()
            if (p3.inserting) {
                p3.createNode(ComposeUiNode.Constructor)
            } else {
                p3.useNode()
            }
            LoweredCalls.applySetter(p3, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            LoweredCalls.applySetter(p3, ComposeUiNode.SetResolvedCompositionLocals, screenParams)
            // The compound key hash is reapplied only on insert or when it differs from the stored
            // value.
            if (p3.inserting || p3.rememberedValue() != i) {
                LoweredCalls.setKeyHash(i, p3, i, ComposeUiNode.SetCompositeKeyHash)
            }
            LoweredCalls.applySetter(p3, ComposeUiNode.SetModifier, modifier)
            ApartmentPlan.showApartment(className1, className2, 176f, p3, 384)
            LoweredCalls.text(
                className2.summary(),
                null,
                AppColors.textPrimary,
                FontSizes.title,
                null,
                FontWeight.Bold,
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
            LoweredCalls.text(
                className1.name + " · этаж " + className2.floor,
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
            LoweredCalls.text(
                className2.price.roundToLong().toString()
                    .reversed()
                    .chunked(3)
                    .joinToString("\u202f")
                    .reversed() + "\u202f\u20bd",
                null,
                AppColors.accent,
                FontSizes.price,
                null,
                FontWeight.Bold,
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
            val value = LoweredCalls.collectAsState((source as CatalogViewModel).showcase, p3).value as ShowcaseResponse?
            val reviewVideo: ShowcaseReviewVideo? = value?.reviewVideo
            if (reviewVideo != null) {
                // The two branches use distinct group keys, so switching between them replaces the
                // group instead of reusing it.
                p3.startReplaceableGroup(1556370702)
                val content = composableLambda(
                    p3, 1659691041, true,
                    ReviewVideoContent(3, reviewVideo).content,
                )
                LoweredCalls.titledScreen(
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
                LoweredCalls.titledScreen(
                    "Год жизни в нашей квартире",
                    navigator,
                    false,
                    composableLambda(
                        p3, 700775146, true,
                        ReviewFallbackContent(
                            navigator,
                            0,
                        ).content,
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
