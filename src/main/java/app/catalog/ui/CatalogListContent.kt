/*
 * Renders one of two kinds of composable content. Kind 0 builds a 200 dp rounded, bordered,
 * clickable column node by hand through the composer. It picks the pair at the index, remembers an
 * OpenApartmentAction as the click handler, and emits the apartment plan, a bold summary, a
 * project-and-floor line and the price as children. The price is rounded and grouped from the
 * right in threes with narrow no-break spaces, so 4500000.4 becomes "4 500 000" followed by the
 * ruble sign. Any other kind collects the view model's showcase state. It shows a titled screen
 * with review video content, or a fixed-title fallback when there is no video. Every group and the
 * node are started and ended in matching pairs.
 */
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
 * Kind 0 draws one apartment card, with source as an ArrayList of pairs and position as the index. Any
 * other kind draws the review video section, with source as a CatalogViewModel.
 */
class CatalogListContent(
    private val source: Any,
    private val navigator: NavHostController,
    private val kind: Int,
): Function4<Any, Any, Composer, Int, Unit> {
    override fun invoke(itemScope: Any, position: Any, composer: Composer, changed: Int) {
        if (kind == 0) {
            // position must be a Number. Its Int value is both the change key and the list index.
            val index = (position as Number).toInt()
            // Skip the item when the index did not change
            val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
            // 144 is 16|128: the index must be unchanged, bit 128 of changed must be set and bit 0 must
            // be clear. itemScope is never compared.
            if ((dirty and 0x91) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // source must be an ArrayList of Pairs holding a CatalogProject and a
            // CatalogApartment. An index out of range or any other element type throws.
            val pair = (source as ArrayList<*>)[index] as Pair<*, *>
            val project = pair.first as CatalogProject
            val apartment = pair.second as CatalogApartment
            val sized = Modifier.width(Dp(200f))
            val cornerRadius = 18f
            // The clip comes before the background, so the background stays inside the rounded
            // corners even though it is drawn with RectangleShape. The border then traces the same
            // 18 dp shape.
            val outlined = sized.clip(RoundedCornerShape(Dp(cornerRadius)))
                .background(Color(AppColors.cardBackground.toULong()), RectangleShape)
                .border(Dp(1f), Color(AppColors.cardBorder.toULong()), RoundedCornerShape(Dp(cornerRadius)))
            // The click action is remembered and rebuilt only when navigator, project or apartment
            // changes. Here 5 is its last argument.
            composer.startReplaceableGroup(320883678)
            val inputsChanged = composer.changedInstance(navigator) or
                    composer.changedInstance(project) or
                    composer.changed(apartment)
            var value = composer.rememberedValue()
            if (inputsChanged || value == Composer.Empty) {
                value = OpenApartmentAction(navigator, project, apartment, 5)
                composer.updateRememberedValue(value)
            }
            composer.endReplaceableGroup()
            // Padding comes after clickable, so the 12 dp inset lies inside the clickable area and
            // the whole card takes taps.
            val clickable = outlined.clickable(onClick = value as () -> Unit)
            val padded = clickable.padding(Dp(12f))
            // The column places its children 6 dp apart and aligns them to the start.
            val measurePolicy = LoweredCalls.columnPolicy(
                Arrangement.spacedBy(Dp(6f)),
                Alignment.Start,
                composer,
                6,
            )
            // The key hash, the composition locals and the materialized modifier are read before
            // the node starts. The setters below apply them to that node.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = LoweredCalls.materialize(composer, padded)
            // The node is created when inserting and reused otherwise. The setters below run
            // before the children, and endNode closes the node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            LoweredCalls.applySetter(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            LoweredCalls.applySetter(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            // The composite key hash setter runs only when inserting or when the remembered value
            // differs from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                LoweredCalls.setKeyHash(keyHash, composer, keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            LoweredCalls.applySetter(composer, ComposeUiNode.SetModifier, modifier)
            // 176 equals the 200 dp card width less 12 dp of padding on each side.
            ApartmentPlan.showApartment(project, apartment, 176f, composer, 384)
            // The summary line uses the title size, primary color and bold weight.
            LoweredCalls.text(
                apartment.summary(),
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
                composer,
                200064,
                0,
                131026,
            )
            // The second line joins the project name, the Russian word for floor and the
            // apartment's floor, in the secondary color at caption size.
            LoweredCalls.text(
                project.name + " · этаж " + apartment.floor,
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
                composer,
                3456,
                0,
                131058,
            )
            // Price with digits grouped by thousands
            LoweredCalls.text(
                apartment.price.roundToLong().toString()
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
                composer,
                200064,
                0,
                131026,
            )
            // endNode closes the column opened by startReusableNode after all four children have
            // been emitted.
            composer.endNode()
        } else {
            // The showcase flow is collected as state, so this content recomposes on each new
            // showcase. A null response takes the fallback branch just as a missing video does.
            val value = LoweredCalls.collectAsState((source as CatalogViewModel).showcase, composer).value as ShowcaseResponse?
            val reviewVideo: ShowcaseReviewVideo? = value?.reviewVideo
            if (reviewVideo != null) {
                // The two branches use different group keys, so switching between video and
                // fallback replaces the content instead of reusing its slots.
                composer.startReplaceableGroup(1556370702)
                val content = composableLambda(
                    composer, 1659691041, true,
                    ReviewVideoContent(3, reviewVideo).content,
                )
                // The title comes from the video itself, and the third argument is true here but
                // false in the fallback.
                LoweredCalls.titledScreen(
                    reviewVideo.title,
                    navigator,
                    true,
                    content,
                    composer,
                    3456,
                    0,
                )
                composer.endReplaceableGroup()
            } else {
                // The fallback has a fixed title, and its content is built from
                // ReviewFallbackContent with the navigator.
                composer.startReplaceableGroup(1556553819)
                LoweredCalls.titledScreen(
                    "Год жизни в нашей квартире",
                    navigator,
                    false,
                    composableLambda(
                        composer, 700775146, true,
                        ReviewFallbackContent(
                            navigator,
                            0,
                        ).content,
                    ),
                    composer,
                    3078,
                    4,
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
