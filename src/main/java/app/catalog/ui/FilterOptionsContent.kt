package app.catalog.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * kind picks the option group; values outside 0..3 show the purpose options. state holds at most
 * one choice, null meaning none.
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
            // state must hold a Double for these amounts to show as selected.
            val items = listOf(
                3_500_000.0 to "До 3,5 млн ₽",
                5_000_000.0 to "До 5 млн ₽",
                8_000_000.0 to "До 8 млн ₽"
            )
            // Tapping the selected amount again clears it to null, which checks the unlimited
            // option.
            items.forEach { (value, label) ->
                UiHelpers.optionCard(
                    title = label,
                    subtitle = null,
                    selected = state.value == value,
                    onClick = ToggleSelectionAction(value, state),
                    composer = currentComposer,
                    changedFlags = 0
                )
            }
            // Checked whenever state is null, including before any choice.
            UiHelpers.optionCard(
                title = "Бюджет не ограничен",
                subtitle = null,
                selected = state.value == null,
                onClick = { state.value = null },
                composer = currentComposer,
                changedFlags = 0
            )
        }
        // "any" is stored as a string, so clearing a choice here leaves no option checked.
        2 -> {
            val items = listOf(
                "low" to ("Пониже" to "До 4 этажа — удобно с детьми и без лифта"),
                "high" to ("Повыше" to "С 8 этажа и выше — вид и тишина"),
                "any" to ("Не важно" to null)
            )
            // First element is the stored id; the pair gives label and optional subtitle.
            items.forEach { (id, labels) ->
                val (label, subtitle) = labels
                UiHelpers.optionCard(
                    title = label,
                    subtitle = subtitle,
                    selected = state.value == id,
                    onClick = { state.value = if (state.value == id) null else id },
                    composer = currentComposer,
                    changedFlags = 0
                )
            }
        }
        3 -> {
            UiHelpers.optionCard(
                title = "Челябинск",
                subtitle = "Гранат, Лайм",
                selected = state.value == "chelyabinsk",
                onClick = { state.value = if (state.value == "chelyabinsk") null else "chelyabinsk" },
                composer = currentComposer,
                changedFlags = 0
            )
            UiHelpers.optionCard(
                title = "Челябинская область",
                subtitle = "Коркино",
                selected = state.value == "oblast",
                onClick = { state.value = if (state.value == "oblast") null else "oblast" },
                composer = currentComposer,
                changedFlags = 0
            )
            // Checked whenever state is null, so deselecting a region lands here.
            UiHelpers.optionCard(
                title = "Не важно",
                subtitle = null,
                selected = state.value == null,
                onClick = { state.value = null },
                composer = currentComposer,
                changedFlags = 0
            )
        }
        else -> {
            // No null option; tapping the selected purpose again leaves none checked.
            UiHelpers.optionCard(
                title = "Для себя",
                subtitle = "Первое жильё или переезд",
                selected = state.value == "self",
                onClick = { state.value = if (state.value == "self") null else "self" },
                composer = currentComposer,
                changedFlags = 0
            )
            UiHelpers.optionCard(
                title = "Для семьи",
                subtitle = "Больше комнат, рядом школы и дворы",
                selected = state.value == "family",
                onClick = { state.value = if (state.value == "family") null else "family" },
                composer = currentComposer,
                changedFlags = 0
            )
            UiHelpers.optionCard(
                title = "Как инвестицию",
                subtitle = "Сдача в аренду или перепродажа",
                selected = state.value == "invest",
                onClick = { state.value = if (state.value == "invest") null else "invest" },
                composer = currentComposer,
                changedFlags = 0
            )
        }
    }
}
