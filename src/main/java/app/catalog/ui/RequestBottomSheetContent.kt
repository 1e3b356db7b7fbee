/*
 * Builds the body of an apartment request sheet as a composable column, picking one of three
 * screens from state holders the caller owns: a confirmation once isCodeVisible is true, otherwise
 * a comment form for registered users or a name, phone and consent form for guests. Field edits
 * write straight into the passed MutableState holders, and each submit button hands those same
 * holders to the view model, so whatever it writes into them is shown on the next recomposition.
 * The close button only calls onClose.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.ui2.CatalogUiHelpers
import app.ui.requests.DeadlineCountdown
import app.ui.theme.BrandColors
import app.ui.theme.TextColors
import app.ui.theme.TextSizes
import kotlin.math.roundToLong

/**
 * Содержимое шторки заявки на квартиру: форма для авторизованного пользователя или гостя,
 * а после отправки — подтверждение с обратным отсчётом брони.
 */
internal class RequestBottomSheetContent(
    private val onClose: () -> Unit,
    private val isRegistered: Boolean,
    private val projectName: String,
    private val address: String,
    private val price: Double,
    private val commentState: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val viewModel: RequestViewModel?,
    private val apartmentId: String,
    private val lockedUntilState: MutableState<String>,
    private val isCodeVisible: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val agreedToPolicy: MutableState<Boolean>,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Checked first, so once it is set the confirmation replaces either form regardless of
            // isRegistered.
            if (isCodeVisible.value) {
                Text("Заявка отправлена", color = BrandColors.Accent, fontSize = TextSizes.Headline, fontWeight = FontWeight.Bold)
                Text("Квартира закреплена за вами на 15 минут. Менеджер свяжется с вами в ближайшее время.", color = TextColors.Body, fontSize = TextSizes.Body)
                // Both forms pass lockedUntilState to their submit, which sets it from the server's
                // answer.
                DeadlineCountdown(dateTimeString = lockedUntilState.value)
                // Closing is delegated entirely to onClose; nothing here resets the form or
                // confirmation state.
                Button(onClick = onClose, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(26.dp), colors = ButtonDefaults.buttonColors(containerColor = BrandColors.Accent)) {
                    Text("Закрыть")
                }
                // Each branch ends with the same bottom spacer, so the sheet keeps an equal gap
                // under its last element.
                Spacer(modifier = Modifier.height(20.dp))
            } else if (isRegistered) {
                // Price example for the line below: 1234567.4 rounds to 1234567, reversed gives
                // 7654321, chunked into 765, 432 and 1, joined and reversed back gives 1 234 567
                // followed by the ruble sign; grouping from the reversed string keeps the short
                // group at the front.
                Text("Заявка на квартиру", color = BrandColors.Accent, fontSize = TextSizes.Title, fontWeight = FontWeight.Bold)
                // Цена группируется по три цифры через узкий неразрывный пробел.
                Text("$projectName · $address · " + price.roundToLong().toString().reversed().chunked(3).joinToString("\u202f").reversed() + "\u202f₽", color = BrandColors.Muted, fontSize = TextSizes.Subtitle)
                // Each keystroke overwrites commentState, the same holder later passed to
                // submitRequest.
                OutlinedTextField(value = commentState.value, onValueChange = { commentState.value = it }, label = { Text("Комментарий") }, modifier = Modifier.fillMaxWidth())
                // The error line shows only while errorMessage holds a non-null value; nothing in
                // this composable clears it.
                errorMessage.value?.let { error ->
                    Text(error, color = Color.Red, fontSize = TextSizes.Caption)
                }
                // Disabled while isSubmitting is true to block repeat taps; if viewModel is null
                // the click does nothing.
                Button(
                    onClick = { viewModel?.submitRequest(apartmentId, commentState, isSubmitting, errorMessage, lockedUntilState, isCodeVisible) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isSubmitting.value,
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = BrandColors.Accent),
                ) {
                    Text(if (isSubmitting.value) "Отправка..." else "Закрепить квартиру")
                }
                Text("Контакты возьмём из вашего профиля. Квартира закрепится за вами на 15 минут — статус заявки появится в Кабинете.", color = TextColors.Hint, fontSize = TextSizes.Caption)
                Spacer(modifier = Modifier.height(20.dp))
            } else {
                // The guest branch repeats the title and grouped price line of the registered
                // form.
                Text("Заявка на квартиру", color = BrandColors.Accent, fontSize = TextSizes.Title, fontWeight = FontWeight.Bold)
                // Цена группируется по три цифры через узкий неразрывный пробел.
                Text("$projectName · $address · " + price.roundToLong().toString().reversed().chunked(3).joinToString("\u202f").reversed() + "\u202f₽", color = BrandColors.Muted, fontSize = TextSizes.Subtitle)
                // The name is collected but plays no part in the enable rule below; only phone
                // length and consent gate submission.
                OutlinedTextField(value = nameState.value, onValueChange = { nameState.value = it }, label = { Text("Имя") }, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(value = phoneState.value, onValueChange = { phoneState.value = it }, label = { Text("Номер телефона *") }, modifier = Modifier.fillMaxWidth())
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Consent lives in agreedToPolicy, which is also handed to submitGuestRequest.
                    Checkbox(checked = agreedToPolicy.value, onCheckedChange = { agreedToPolicy.value = it })
                    // Text segments are paired with an optional target: the first segment has
                    // none, the second carries the privacy policy address.
                    CatalogUiHelpers.RichTextBlock(
                        listOf(
                            "Согласен на " to null,
                            "обработку персональных данных" to "https://lk.company.example/legal/privacy",
                        ), 0L, currentComposer, 0, 2
                    )
                }
                errorMessage.value?.let { error ->
                    Text(error, color = Color.Red, fontSize = TextSizes.Caption)
                }
                // Enabled only when the phone has at least five characters, consent is ticked and
                // no send is running, so "1234" with consent stays disabled while "12345" enables
                // it; note that isCodeVisible comes before lockedUntilState here, the reverse of
                // submitRequest.
                Button(
                    onClick = { viewModel?.submitGuestRequest(apartmentId, phoneState, nameState, agreedToPolicy, isSubmitting, errorMessage, isCodeVisible, lockedUntilState) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = phoneState.value.length >= 5 && agreedToPolicy.value && !isSubmitting.value,
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = BrandColors.Accent),
                ) {
                    Text(if (isSubmitting.value) "Отправка..." else "Закрепить квартиру")
                }
                Text("Квартира закрепится за вами на 15 минут. Если укажете email — создадим личный кабинет и пришлём пароль.", color = TextColors.Hint, fontSize = TextSizes.Caption)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
