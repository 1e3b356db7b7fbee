/*
 * Draws one tappable card for the deal document at a given index, showing its title, date and
 * optional size, and a trailing PDF label or a spinner. The shared selectedDocId state decides two
 * things: whether clicks are enabled on every row, and which row shows the spinner. Rows built
 * from the same state therefore react together.
 */
package app.catalog.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes
import app.catalog.format.formatDate
import ooo.eristavi.client.core.DealDocument

@Composable
internal fun DocumentRowContent(
    documents: List<DealDocument>,
    scope: CoroutineScope,
    dealId: String,
    context: Context,
    selectedDocId: MutableState<String?>,
    errorState: MutableState<String?>,
    index: Int
) {
    // index must lie within documents, or this lookup throws IndexOutOfBoundsException.
    val doc = documents[index]
    // remember keeps the same DocumentOpenAction across recompositions and rebuilds it only when
    // scope, dealId, context or doc changes.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppStyle.cardBackground)
            .border(1.dp, AppStyle.cardBorder, RoundedCornerShape(14.dp))
            .clickable(
                // rows stay disabled while a document is being opened
                enabled = selectedDocId.value == null,
                onClick = remember(
                    scope,
                    dealId,
                    context,
                    doc
                ) { DocumentOpenAction(doc, scope, selectedDocId, dealId, context, errorState) }
            )
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left over, so the PDF label or spinner
        // stays at the right edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = doc.documentTitle, color = AppStyle.textPrimary, fontSize = AppTextSizes.title, fontWeight = FontWeight.SemiBold)
            // For example, documentSizeKb 240 gives " · 240 КБ" after the date, while a null size
            // adds nothing.
            val sizeSuffix = doc.documentSizeKb?.let { kb -> " · $kb КБ" } ?: ""
            Text(text = formatDate(doc.documentDate) + sizeSuffix, color = AppTextColors.secondary, fontSize = AppTextSizes.caption)
        }
        // The spinner replaces the label only on the row whose documentId equals selectedDocId; a
        // null selectedDocId shows the label on every row.
        if (selectedDocId.value == doc.documentId) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppStyle.accent)
        } else {
            Text(text = "PDF", color = AppStyle.accent, fontSize = AppTextSizes.caption, fontWeight = FontWeight.Bold)
        }
    }
}
