/*
 * Shows a live countdown to a deadline, recomputing the time left from a clock value held in
 * state.
 */
package app.ui.requests

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.ui.theme.BrandColors
import app.ui.theme.TextSizes
import java.time.Instant
import kotlinx.coroutines.delay

/** Minutes and seconds left until [dateTimeString] (an ISO-8601 instant), ticking every second; nothing without a time. */
@Composable
fun DeadlineCountdown(dateTimeString: String?) {
    // A null or unparsable time makes runCatching yield null, so nothing is drawn.
    val deadline = remember(dateTimeString) { runCatching { Instant.parse(dateTimeString).toEpochMilli() }.getOrNull() } ?: return
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(deadline) {
        // Ticking stops once the deadline passes, and it restarts only if the deadline changes.
        while (now.longValue < deadline) {
            delay(1000)
            now.longValue = System.currentTimeMillis()
        }
    }
    // Example: 125,400 ms left gives 125 s and shows 2:05, and 3,700 s shows 61:40, because
    // minutes never roll over into hours.
    val left = ((deadline - now.longValue) / 1000).coerceAtLeast(0)
    Text("Осталось %d:%02d".format(left / 60, left % 60), color = BrandColors.Accent, fontSize = TextSizes.Title)
}
