package app.catalog

/**
 * Awaiting pause() adds no delay and no cancellation check.
 */
object SuspendPause {
    // Completes immediately without suspending.
    suspend fun pause() {
    }
}
