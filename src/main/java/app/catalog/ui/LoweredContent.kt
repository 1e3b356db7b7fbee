package app.catalog.ui

import androidx.compose.runtime.internal.ComposableLambda

/**
 * A ComposableLambda as the composable function type its caller expects (the lowered form of that type is one of
 * the FunctionN it implements). A plain `as` would check the lambda's arity, which for ComposableLambda is always 2.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.asContent(): T = this as T
