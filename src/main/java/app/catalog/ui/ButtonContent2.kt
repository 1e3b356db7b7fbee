/*
 * Supplies the content of a button or list item as a function object whose branch is picked by an
 * integer kind. Kinds 0 to 3 read a loading flag from a MutableState<Boolean> and show a label
 * that switches to an in-progress text while the flag is true. Any other kind treats the content
 * as a NavHostController and shows an ActionButton. invoke forwards the composer and change flags
 * to a composable lambda that calls Content, so the content object must match the kind or its cast
 * fails.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ar.support.NavigationAction
import app.catalog.screens.ActionButton

class ButtonContent2(
    private val kind: Int,
    private val content: Any,
) : Function3<Any?, Composer, Int, Unit> {
    // The content as a list item or a button calls it (with the composer): runs Content.
    private val body: @Composable (Any?) -> Unit = { row -> Content(row) }

    /**
     * Casting body to ComposableLambda is what lets the composer and changed flags from the caller
     * be passed straight through.
     */
    override fun invoke(row: Any?, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(row, composer, changed)
    }

    @Composable
    fun Content(row: Any?) {
        // kind is fixed at construction, so an instance always takes the same branch.
        when (kind) {
            0 -> {
                // Reading value during composition subscribes to the state, so flipping the flag
                // from false to true recomposes the label to its in-progress text.
                val loading = (content as MutableState<Boolean>).value
                val label = if (loading) "Входим…" else "Войти"
                // Only kinds 0 and 1 add 6.dp vertical padding; kinds 2 and 3 show the bare text.
                Text(text = label, modifier = Modifier.padding(vertical = 6.dp))
            }
            1 -> {
                val loading = (content as MutableState<Boolean>).value
                val label = if (loading) "Отправляем…" else "Зарегистрироваться"
                Text(text = label, modifier = Modifier.padding(vertical = 6.dp))
            }
            2 -> {
                val loading = (content as MutableState<Boolean>).value
                val label = if (loading) "Отправляем…" else "Отправить заявку"
                Text(text = label)
            }
            3 -> {
                val loading = (content as MutableState<Boolean>).value
                val label = if (loading) "Отправляем…" else "Отправить заявку"
                Text(text = label)
            }
            else -> {
                val navController = content as NavHostController
                // Keyed on the controller, so the same NavigationAction, built with 2 as given, is
                // reused until a different controller arrives.
                val onClick = remember(navController) { NavigationAction(navController, 2) }
                ActionButton(onClick)
            }
        }
    }
}
