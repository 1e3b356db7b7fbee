/*
 * Draws one list entry as a rounded card, with the layout chosen by the integer `kind` fixed at
 * construction. Kind 0 renders a `FeedItem`, kind 1 a `NewsItem`, and any other value a `Payment`.
 * Because `items` is typed as `Any` and each branch casts the element at `index`, the list
 * contents must match `kind` or the cast throws `ClassCastException`. Dates are formatted through
 * `formatDate`, plus `formatMonthYear` for payments.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.format.formatDate
import app.catalog.theme.BodyTextSize
import app.catalog.theme.CardBackground
import app.catalog.theme.CardBorder
import app.catalog.theme.MutedText
import app.catalog.theme.PaidColor
import app.catalog.theme.PriceColor
import app.catalog.theme.SecondaryText
import app.catalog.theme.SmallTextSize
import app.catalog.theme.TitleColor
import app.catalog.theme.TitleTextSize
import kotlin.math.roundToLong
import ooo.eristavi.client.core.FeedItem
import ooo.eristavi.client.core.NewsItem
import ooo.eristavi.client.core.Payment

class ListItemContent(
    private val items: List<Any>,
    private val kind: Int,
) {
    /**
     * As a composable `invoke` operator, an instance is called like a function with a scope and an
     * index. The index must be within `items`, or the list lookup throws.
     */
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // A `kind` other than 0 or 1 is not rejected; it falls through to the payment branch.
        when (kind) {
            0 -> {
                val item = items[index] as FeedItem
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(CardBackground)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                ) {
                    Text(item.title, color = TitleColor, fontSize = TitleTextSize, fontWeight = FontWeight.SemiBold)
                    val text = item.text
                    // Feed text is optional and capped at three lines. The amount and date rows
                    // are decided separately.
                    if (text != null) {
                        Text(text, color = SecondaryText, fontSize = BodyTextSize, maxLines = 3)
                    }

                    val amount = item.amount
                    // The amount is printed only when present. For 1234567.6, rounding gives
                    // 1234568, reversing gives "8654321", chunks "865", "432", "1" are joined with
                    // narrow spaces, and reversing back yields "1 234 568" followed by the fixed
                    // suffix.
                    if (amount != null) {
                        // Groups the rounded amount into thousands separated by narrow no-break spaces.
                        Text(
                            amount.roundToLong().toString().reversed().chunked(3).joinToString("\u202f").reversed() + "\u202f\u20bd",
                            color = PriceColor,
                            fontSize = TitleTextSize,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    Text(formatDate(item.date), color = MutedText, fontSize = SmallTextSize)
                }
            }

            1 -> {
                val item = items[index] as NewsItem
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(CardBackground)
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // News cards differ from feed cards: bold title, 4dp spacing, and body text
                    // with no line limit.
                    Text(item.title, color = TitleColor, fontSize = TitleTextSize, fontWeight = FontWeight.Bold)
                    Text(item.text, color = SecondaryText, fontSize = BodyTextSize)
                    Text(formatDate(item.date), color = MutedText, fontSize = SmallTextSize)
                }
            }

            else -> {
                val payment = items[index] as Payment
                // Payment cards add a 1dp border. The weighted date column takes the leftover
                // width, keeping the status label at the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(CardBackground)
                        .border(1.dp, CardBorder, RoundedCornerShape(14.dp))
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        // The due date appears twice: as a month-year heading and below as a full
                        // date.
                        Text(formatMonthYear(payment.dueDate), color = TitleColor, fontSize = TitleTextSize, fontWeight = FontWeight.Bold)
                        val due = formatDate(payment.dueDate)
                        val paid = payment.paidDate
                        // With a null `paidDate` the suffix is empty, so only the due date shows.
                        // Otherwise a fixed fragment with the formatted paid date is appended.
                        val datePart = paid?.let { " \u00b7 \u043e\u043f\u043b\u0430\u0447\u0435\u043d ${formatDate(it)}" } ?: ""
                        Text("\u0421\u0440\u043e\u043a: $due$datePart", color = SecondaryText, fontSize = SmallTextSize)
                    }
                    val status = payment.status
                    // Status is matched as raw strings. Only "paid" and "due" get their own
                    // labels; any other value, including unexpected ones, gets the third label.
                    val statusLabel = when (status) {
                        "paid" -> "\u041e\u043f\u043b\u0430\u0447\u0435\u043d"
                        "due" -> "\u041a \u043e\u043f\u043b\u0430\u0442\u0435"
                        else -> "\u0411\u0443\u0434\u0443\u0449\u0438\u0439"
                    }
                    // The colour follows the same three-way split as the label. The "due" colour
                    // is a literal ARGB value rather than a theme constant.
                    val statusColor = when {
                        status == "paid" -> PaidColor
                        status == "due" -> Color(0xFFB4552D)
                        else -> MutedText
                    }
                    Text(statusLabel, color = statusColor, fontSize = SmallTextSize, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}
