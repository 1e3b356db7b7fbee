/*
 * A function object that does one of three jobs chosen by kind: 0 fills a lazy list with one item
 * per photo id of a report, 1 cancels an OkHttp call, and any other kind cancels a
 * CompletableFuture and clears the handler's continuation.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.catalog.future.FutureContinuationHandler
import okhttp3.Call
import java.util.concurrent.CompletableFuture
import ooo.eristavi.client.core.PhotoReport

/**
 * The kind decides how target and extra are cast. A wrong type throws ClassCastException.
 */
class ComposeCallback(private val kind: Int, private val target: Any?, private val extra: Any?) : (Any?) -> Any? {
  override fun invoke(receiver: Any?): Any? {
    when (kind) {
      0 -> {
        receiver as LazyListScope
        val photoIds = (target as PhotoReport).photoIds
        val dealId = extra as String
        // Each photo id is the item key, so ids must be unique within the row, because Compose
        // rejects duplicate keys.
        receiver.items(
          photoIds.size,
          key = { index -> photoIds[index] },
          contentType = { null }
        ) { index ->
          PhotoReportsRowContent(photoIds, dealId, index)
        }
      }
      1 -> {
        try {
          (target as Call).cancel()
        } catch (_: Throwable) {
        }
      }
      else -> {
        (target as CompletableFuture<*>).cancel(false)
        (extra as FutureContinuationHandler).cont = null
      }
    }
    return Unit
  }
}
