package app.catalog.future

import kotlin.coroutines.Continuation

/** Holds the continuation a CompletableFuture resumes; ComposeCallback kind 2 clears it on cancel. */
class FutureContinuationHandler(@Volatile @JvmField var cont: Continuation<*>?)
