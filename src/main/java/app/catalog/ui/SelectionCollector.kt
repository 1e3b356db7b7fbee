package app.catalog.ui

internal suspend fun v0.D_2.collectSelection(
    first: Q.b0_2<String?>,
    second: Q.b0_2<String?>,
    third: Q.b0_2<String?>
) {
    // The same three states are forwarded to SelectionInputHandler.
    PointerInputSupport.awaitPointerInput(
        this,
        w.a1_2(false, SelectionInputHandler(first, second, third), null)
    )
}
