/*
 * Builds the Compose screens for a deal: a segmented bar that switches among feed, milestones,
 * photo reports and news, plus separate documents and payments tabs and an image cell for reports.
 * Each tab keeps its list in a nullable state holder and hands that holder to a loader started in
 * a LaunchedEffect keyed on the deal id. Rendering follows the state: null shows a spinner, an
 * empty list shows a fixed message, and anything else fills a LazyColumn. The documents and
 * payments tabs also keep an error string that is checked before the list. formatMonthYear uses
 * monthNames to turn a year-month prefix into a month name and a year.
 */
@file:JvmName("ProjectTabsScreen")

package app.catalog.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import app.theme.BodyFontSize
import app.theme.PlaceholderColor
import app.theme.PrimaryTextColor
import app.theme.SecondaryTextColor
import app.theme.SurfaceColor
import app.theme.TabFontSize
import app.theme.TabSelectedBackground
import app.theme.TabSelectedText
import ooo.eristavi.client.core.DealDocument
import ooo.eristavi.client.core.FeedItem
import ooo.eristavi.client.core.Milestone
import ooo.eristavi.client.core.NewsItem
import ooo.eristavi.client.core.Payment
import ooo.eristavi.client.core.PhotoReport

/**
 * Twelve entries in calendar order, so formatMonthYear reads month m at index m - 1; adding or
 * removing an entry breaks that mapping.
 */
val monthNames = listOf(
    "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
    "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь"
)

@Composable
fun ProjectTabs(dealId: String) {
    // rememberSaveable keeps the chosen key across configuration changes and process recreation,
    // and "feed" is the tab shown first.
    var tab by rememberSaveable { mutableStateOf("feed") }

    // Each pair holds an internal key and its visible label, and the bar draws them in list order;
    // a key must also match a branch of the when below.
    val tabs = listOf(
        "feed" to "Лента",
        "milestones" to "Вехи",
        "photos" to "Фото",
        "news" to "Новости"
    )

    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(SurfaceColor)
        ) {
            tabs.forEach { (key, label) ->
                val selected = tab == key
                // weight(1f) gives every label an equal share of the row, and clickable comes
                // before padding, so the whole padded cell responds to a tap.
                Text(
                    label,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(22.dp))
                        .background(if (selected) TabSelectedBackground else SurfaceColor)
                        .clickable { tab = key }
                        .padding(vertical = 9.dp),
                    color = if (selected) TabSelectedText else PrimaryTextColor,
                    fontSize = TabFontSize,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The keys are plain strings, so a key that matches none of the branches falls through to
        // the news tab rather than failing.
        when (tab) {
            "milestones" -> MilestonesTab(dealId)
            "feed" -> FeedTab(dealId)
            "photos" -> PhotoReportsTab(dealId)
            else -> NewsTab(dealId)
        }
    }
}

@Composable
fun FeedTab(dealId: String) {
    // remember has no key here, so if dealId changes, the previous deal's list stays on screen
    // until the loader writes a new value.
    val data = remember { mutableStateOf<List<FeedItem>?>(null) }

    LaunchedEffect(dealId) {
        loadDealFeed(dealId, data)
    }

    when (val list = data.value) {
        null -> LoadingIndicator()
        else -> {
            // null means the load has not finished, while an empty list means it finished with
            // nothing to show; the two states are rendered differently.
            if (list.isEmpty()) EmptyMessage("Пока нет событий")
            else LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // ListItemContent returns a function that is called with the item scope and the
                // index; the second argument is 0 here, 1 in NewsTab and 2 in PaymentsTab.
                items(list.size) { ListItemContent(list, 0)(this, it) }
            }
        }
    }
}

@Composable
fun MilestonesTab(dealId: String) {
    val data = remember { mutableStateOf<List<Milestone>?>(null) }

    LaunchedEffect(dealId) {
        MilestonesLoader(dealId, data).load()
    }

    when (val list = data.value) {
        null -> LoadingIndicator()
        else -> {
            if (list.isEmpty()) EmptyMessage("Вехи строительства появятся здесь")
            else LazyColumn(contentPadding = PaddingValues(16.dp)) {
                // MilestoneItem receives the state holder rather than the unwrapped list, unlike
                // the other tabs.
                items(list.size) { MilestoneItem(data, it) }
            }
        }
    }
}

@Composable
fun PhotoReportsTab(dealId: String) {
    val data = remember { mutableStateOf<List<PhotoReport>?>(null) }

    LaunchedEffect(dealId) {
        LoadPhotoReportsCoroutine(dealId, data)
    }

    when (val list = data.value) {
        null -> LoadingIndicator()
        else -> {
            if (list.isEmpty()) EmptyMessage("Фотоотчёты со стройки появятся здесь")
            else LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The card also gets dealId, which the other list items are not given.
                items(list.size) { PhotoReportCard(list, dealId, it) }
            }
        }
    }
}

@Composable
fun NewsTab(dealId: String) {
    val data = remember { mutableStateOf<List<NewsItem>?>(null) }

    LaunchedEffect(dealId) {
        NewsLoader(dealId, data)
    }

    when (val list = data.value) {
        null -> LoadingIndicator()
        else -> {
            if (list.isEmpty()) EmptyMessage("Новостей пока нет")
            else LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(list.size) { ListItemContent(list, 1)(this, it) }
            }
        }
    }
}

@Composable
fun ReportImage(path: String, photos: Map<String, String>, modifier: Modifier) {
    // Keying both holders on path resets the image and the failure flag whenever the path changes,
    // so one cell never shows a stale bitmap.
    val bitmap = remember(path) { mutableStateOf<Bitmap?>(null) }
    val loadFailed = remember(path) { mutableStateOf(false) }

    LaunchedEffect(path) {
        LoadBitmap(path, photos, bitmap, loadFailed)
    }

    Box(modifier.background(SurfaceColor), contentAlignment = Alignment.Center) {
        val img = bitmap.value
        // A loaded bitmap takes precedence over the failure flag; the spinner shows only while
        // neither one is set.
        if (img != null) {
            Image(
                bitmap = img.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else if (loadFailed.value) {
            Text("—", color = PlaceholderColor)
        } else {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = AccentColor)
        }
    }
}

@Composable
fun EmptyMessage(text: String) {
    Box(Modifier.fillMaxWidth().padding(40.dp), contentAlignment = Alignment.Center) {
        Text(text, color = SecondaryTextColor, fontSize = BodyFontSize)
    }
}

@Composable
fun LoadingIndicator() {
    // fillMaxSize with TopCenter places the spinner near the top of the tab, whereas EmptyMessage
    // fills only the width and centres its text.
    Box(Modifier.fillMaxSize().padding(40.dp), contentAlignment = Alignment.TopCenter) {
        CircularProgressIndicator(color = AccentColor)
    }
}

@Composable
fun DocumentsTab(dealId: String) {
    val httpDocs = remember { mutableStateOf<List<DealDocument>?>(null) }
    val httpErr = remember { mutableStateOf<String?>(null) }
    val openingDoc = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // Coroutines launched from this scope are cancelled when DocumentsTab leaves the composition.
    val scope = rememberCoroutineScope()
    LaunchedEffect(dealId) {
        LoadDocuments(dealId, httpDocs, httpErr)
    }
    when {
        // openDocumentPdf also receives httpErr, so a failure while opening one document can replace
        // the whole list with the error text.
        httpErr.value != null -> Text(
            text = httpErr.value!!,
            modifier = Modifier.padding(16.dp),
            color = Color.White
        )
        // The when branches run in order, so the non-null assertions in the later branches hold
        // only because this null check comes first.
        httpDocs.value == null -> LoadingIndicator()
        httpDocs.value!!.isEmpty() ->
            EmptyMessage("Документы появятся после оформления сделки")
        else -> LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The item lambda reads httpDocs.value again instead of capturing the list, so it sees
            // whichever list is current when the row is composed.
            items(httpDocs.value!!.size) { index ->
                // A tap opens the PDF in a coroutine tied to this composition (DocumentOpenAction).
                DocumentRowContent(httpDocs.value!!, scope, dealId, context, openingDoc, httpErr, index)
            }
        }
    }
}

@Composable
fun PaymentsTab(dealId: String) {
    val list = remember { mutableStateOf<List<Payment>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(dealId) {
        // The loader receives both holders and can fill the list or set the error text.
        PaymentsLoader(dealId, list, error)
    }

    when {
        // The error is checked first, so once it is set, it replaces the list entirely, even if a
        // list has already arrived.
        error.value != null -> Text(
            text = error.value!!,
            modifier = Modifier.padding(16.dp),
            color = Color.White
        )
        list.value == null -> LoadingIndicator()
        list.value!!.isEmpty() -> EmptyMessage("Платежей пока нет")
        else -> LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            items(list.value!!.size) { ListItemContent(list.value!!, 2)(this, it) }
        }
    }
}

// Turns a date starting with "yyyy-MM" into "<month name> <year>"; "—" for missing or too short input.
fun formatMonthYear(value: String?): String {
    // Input shorter than seven characters, such as a year alone, gives "—".
    if (value == null || value.length < 7) return "—"
    // A non-numeric year returns the input unchanged, not "—". The fifth character is never
    // checked, so any separator between the year and the month is accepted.
    val year = value.take(4).toIntOrNull() ?: return value
    val month = value.substring(5, 7).toIntOrNull() ?: return value
    // Month digits outside 1..12, for example "13", also return the input as it is; "03" maps to
    // monthNames[2].
    if (month !in 1..12) return value
    return monthNames[month - 1] + " " + year
}

/** Reached only through ScreenDispatchHandler tag 2, which names no deal and which nothing shows; the code says no more of it. */
@Composable
fun ProjectTabs() {
}
