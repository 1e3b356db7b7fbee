/*
 * Lists five fixed purchase steps as numbered text lines in a padded column with 12.dp spacing.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The `howtobuy` route's body: the steps of a purchase as the app runs them, from the catalog to the cabinet. */
@Composable
fun HowToBuy(dealId: String?, state: Any?, kind: Int, extra: Any?) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Numbers come from the list index plus one, so inserting or reordering a step renumbers
        // the rest. The hold period and fee are fixed text, not data.
        listOf(
            "Выберите квартиру в каталоге или подберите её по пяти вопросам.",
            "Оставьте заявку на квартиру: менеджер свяжется с вами.",
            "Забронируйте квартиру: бронь держится 5 дней, услуга бронирования — 10 000 ₽.",
            "Заключите договор и вносите платежи по графику в личном кабинете.",
            "Следите за стройкой и новостями дома в личном кабинете.",
        ).forEachIndexed { index, step -> Text("${index + 1}. $step") }
    }
}
