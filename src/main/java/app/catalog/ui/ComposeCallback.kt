package app.catalog.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.catalog.future.FutureContinuationHandler
import okhttp3.Call
import java.util.concurrent.CompletableFuture
import ooo.eristavi.client.core.PhotoReport

/**
 * The kind decides how b and c are cast. A wrong type throws ClassCastException.
 */
class ComposeCallback(private val kind: Int, private val b: Any?, private val c: Any?) : (Any?) -> Any? {
  override fun invoke(p: Any?): Any? {
    when (kind) {
      0 -> {
        p as LazyListScope
        val photoIds = (b as PhotoReport).photoIds
        val dealId = c as String
        // Keys are photo ids. Duplicate ids would make the lazy list throw.
        p.items(
          photoIds.size,
          key = { index -> photoIds[index] },
          contentType = { null }
        ) { index ->
          PhotoReportsRowContent(photoIds, dealId, index)
        }
      }
      1 -> {
        // Any error from cancel is swallowed.
        try {
          (b as Call).cancel()
        } catch (_: Throwable) {
        }
      }
      else -> {
        (b as CompletableFuture<*>).cancel(false)
        (c as FutureContinuationHandler).cont = null
      }
    }
    return Unit
  }
}
