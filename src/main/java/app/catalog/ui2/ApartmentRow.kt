/*
 * Draws one flat as a clickable card row, with a text column on the left and the price and an
 * optional heart on the right. It subscribes to the favourites itself, so the heart appears or
 * disappears when the favourite ids change, without the caller rebuilding the row.
 */
package app.catalog.ui2

import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.FavoritesViewModel
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import kotlin.math.roundToLong

/** A flat's row in a list: rooms and area, floor, price and whether it is among the favourites (♥). */
@Composable
fun ApartmentRow(project: CatalogProject?, apartment: CatalogApartment, favorites: FavoritesViewModel, onClick: () -> Unit) {
    // collectAsState turns the favourites flow into state, and reading ids here makes the row
    // recompose whenever the favourite ids change.
    val ids by favorites.favorites.collectAsState()
    val shape = RoundedCornerShape(14.dp)
    // The order of modifiers matters: the first padding is a margin outside the card, clip and
    // background give the rounded fill, clickable covers only the card, and the last padding is
    // space inside it.
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(AppStyle.cardBackground)
            .border(1.dp, AppStyle.cardBorder, shape)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left over after the price and the heart.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(apartment.summary(), color = AppStyle.textPrimary, fontSize = AppTextSizes.body, fontWeight = FontWeight.SemiBold)
            // Without a project, or when its short name is null, only the floor part shows, such
            // as "этаж 5"; otherwise the two parts are joined by " · ".
            Text(listOfNotNull(project?.shortName(), "этаж " + apartment.floor).joinToString(" · "), color = AppTextColors.secondary, fontSize = AppTextSizes.caption)
        }
        // For example, a price of 4150000.4 rounds to 4150000, reverses to "0000514", splits into
        // "000", "051" and "4", and is joined with narrow no-break spaces and reversed back to "4
        // 150 000" before the rouble sign.
        Text(
            apartment.price.roundToLong().toString().reversed().chunked(3).joinToString("\u202f").reversed() + "\u202f₽",
            color = AppStyle.accent, fontSize = AppTextSizes.body, fontWeight = FontWeight.Bold,
        )
        // The heart is drawn only for flats whose id is among the favourites; nothing in this row
        // toggles it.
        if (apartment.id in ids) Text("  ♥", color = AppStyle.accent, fontSize = AppTextSizes.body)
    }
}
