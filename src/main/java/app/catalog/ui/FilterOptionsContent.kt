/*
 * Builds the body of one filter step as a composable lambda, picking its options by kind: 0 shows
 * a skip button, 1 a budget limit, 2 a floor preference, 3 a region, and any other value a
 * purchase purpose. Every option reads and writes the one shared state, where null means no choice
 * or no limit. Selecting an option therefore replaces any earlier choice in that step.
 */
package app.catalog.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The lambda reads state.value while composing, so a change to it recomposes the options with the
 * new selection.
 */
internal fun filterOptionsContent(kind: Int, state: MutableState<Any?>): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            TextButton(
                onClick = { state.value = null },
                content = { ButtonContent.skipButton(this) }
            )
        }
        1 -> {
            val items = listOf(
                3_500_000.0 to "До 3,5 млн ₽",
                5_000_000.0 to "До 5 млн ₽",
                8_000_000.0 to "До 8 млн ₽"
            )
            // Tapping the limit that is already selected clears the state to null, which also
            // marks the unlimited option below.
            items.forEach { (value, label) ->
                UiHelpers.CheckableOption(
                    label = label,
                    subtitle = null,
                    selected = state.value == value,
                    onSelected = { state.value = if (state.value == value) null else value }
                )
            }
            // Selected whenever state is null, including after the skip button or after another
            // option is deselected.
            UiHelpers.CheckableOption(
                label = "Бюджет не ограничен",
                subtitle = null,
                selected = state.value == null,
                onSelected = { state.value = null }
            )
        }
        2 -> {
            val items = listOf(
                "low" to ("Пониже" to "До 4 этажа — удобно с детьми и без лифта"),
                "high" to ("Повыше" to "С 8 этажа и выше — вид и тишина"),
                "any" to ("Не важно" to null)
            )
            // Unlike kinds 1 and 3, this step has no null option; "any" is stored as its own id,
            // so a null state leaves all three options unselected.
            items.forEach { (id, labels) ->
                val (label, subtitle) = labels
                UiHelpers.CheckableOption(
                    label = label,
                    subtitle = subtitle,
                    selected = state.value == id,
                    onSelected = { state.value = if (state.value == id) null else id }
                )
            }
        }
        3 -> {
            UiHelpers.CheckableOption(
                label = "Челябинск",
                subtitle = "Гранат, Лайм",
                selected = state.value == "chelyabinsk",
                onSelected = { state.value = if (state.value == "chelyabinsk") null else "chelyabinsk" }
            )
            UiHelpers.CheckableOption(
                label = "Челябинская область",
                subtitle = "Коркино",
                selected = state.value == "oblast",
                onSelected = { state.value = if (state.value == "oblast") null else "oblast" }
            )
            // Marked when neither region id is stored, so it is the default display for this step.
            UiHelpers.CheckableOption(
                label = "Не важно",
                subtitle = null,
                selected = state.value == null,
                onSelected = { state.value = null }
            )
        }
        else -> {
            UiHelpers.CheckableOption(
                label = "Для себя",
                subtitle = "Первое жильё или переезд",
                selected = state.value == "self",
                onSelected = { state.value = if (state.value == "self") null else "self" }
            )
            UiHelpers.CheckableOption(
                label = "Для семьи",
                subtitle = "Больше комнат, рядом школы и дворы",
                selected = state.value == "family",
                onSelected = { state.value = if (state.value == "family") null else "family" }
            )
            UiHelpers.CheckableOption(
                label = "Как инвестицию",
                subtitle = "Сдача в аренду или перепродажа",
                selected = state.value == "invest",
                onSelected = { state.value = if (state.value == "invest") null else "invest" }
            )
        }
    }
}
