package app.catalog.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

/**
 * Moves the pager to the next page every 4 seconds unless the user is scrolling it.
 */
suspend fun PagerAutoScroll(pagerState: PagerState, pages: List<*>) {
    // Runs until the calling coroutine is cancelled; delay is where cancellation takes effect.
    while (true) {
        delay(4000L)
        if (!pagerState.isScrollInProgress) {
            // Wraps from the last page to the first. pages must be non-empty, because % 0 throws
            // ArithmeticException.
            val next = (pagerState.currentPage + 1) % pages.size
            pagerState.scrollToPage(next)
        }
    }
}
