/*
 * Renders a deal's photo reports as cards. PhotoReportCard shows a report's title, its month with
 * the photo count, and a horizontal LazyRow whose items come from ComposeCallback kind 0, which
 * calls PhotoReportsRowContent once per photo id. Each row item hands ReportImage a path built
 * from the photo id, with the deal id as a parameter.
 */
package app.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.theme.AppColors
import app.catalog.theme.FontSizes
import app.catalog.theme.TextColors
import ooo.eristavi.client.core.PhotoReport

@Composable
internal fun LazyItemScope.PhotoReportsRowContent(
  photoIds: List<String>, dealId: String, index: Int,
) {
    // For photo id "a1" and deal "d7" the request path is "lk/photos/a1" with params {dealId=d7};
    // the image is a 140 dp square with 10 dp rounded corners.
    ReportImage(
        "lk/photos/" + photoIds[index],
        mapOf("dealId" to dealId),
        Modifier.size(140.dp).clip(RoundedCornerShape(10.dp)),
    )
}

// Карточка фотоотчёта: заголовок, дата с числом фото и горизонтальный ряд снимков
@Composable
internal fun LazyItemScope.PhotoReportCard(
  reports: List<PhotoReport>, dealId: String, index: Int,
) {
    // index must lie within reports, or this lookup throws.
    val report = reports[index]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(AppColors.CardBackground)
            .border(1.dp, AppColors.Border, RoundedCornerShape(15.dp))
            .padding(13.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(report.title, color = AppColors.TextPrimary, fontSize = FontSizes.Body, fontWeight = FontWeight.SemiBold)
        // Shows the formatted month, a middle dot, then report.photos followed by the word for
        // photos.
        Text(
            formatMonthYear(report.month) + " · " + report.photos + " фото",
            color = TextColors.Secondary,
            fontSize = FontSizes.Small,
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ComposeCallback(0, report, dealId)(this)
        }
    }
}
