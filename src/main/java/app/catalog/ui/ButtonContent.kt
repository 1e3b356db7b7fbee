/*
 * Maps each on-screen label or filler to an enum constant whose composable invoke draws it: every
 * entry first casts the untyped scope argument to the receiver it expects, then emits one Text or
 * a Spacer. Most entries expect a RowScope, agreementText expects an AnimatedVisibilityScope and
 * itemSpacer a LazyItemScope. A caller passes the receiver of its own content lambda, so a
 * constant can only be used inside a block of the matching kind. A mismatch fails at runtime with
 * a ClassCastException rather than at compile time, because the parameter is typed Any. No entry
 * keeps state, so a constant can be invoked any number of times and from any composition.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppConfig
import theme.AppPalette
import theme.AppStyle

/**
 * The constants keep their lower-camel names exactly as declared, and values() and ordinal follow
 * this declaration order, so inserting or reordering entries shifts the ordinals of all later
 * ones.
 */
enum class ButtonContent {

    acknowledgeButton {
        @Composable
        override operator fun invoke(scope: Any) {
            // The cast result is discarded. The line only checks the receiver and throws if it is
            // not a RowScope, and the same check is repeated in every RowScope entry below.
            scope as RowScope
            // No colour is passed, so this label, like confirmButton, enterButton,
            // excellentButton, editAnswersButton and cancelButton, falls back to the default Text
            // colour from the surrounding theme.
            Text(text = "Понятно")
        }
    },
    agreementText {
        @Composable
        override operator fun invoke(scope: Any) {
            // Unlike the row labels, this entry only works when called from content that has an
            // AnimatedVisibilityScope receiver.
            scope as AnimatedVisibilityScope
            // trimIndent drops the blank first line after the opening quotes and the
            // whitespace-only last line before the closing quotes. It then removes the smallest
            // common indent, which is zero here because the body lines start at column 0, so the
            // body text is kept exactly as written.
            val text = """
СОГЛАШЕНИЕ ОБ ОКАЗАНИИ УСЛУГ ПО БРОНИРОВАНИЮ ОБЪЕКТА НЕДВИЖИМОСТИ

Настоящее соглашение заключается в электронной форме между вами (далее — «Заказчик») и ООО «Пример», ОГРН 0000000000000, ИНН 0000000000, адрес: 000000, Примерная область, г. Примерск, ул. Примерная, д. 1, пом. 1 (далее — «Исполнитель»).

Нажимая «Забронировать», вы подтверждаете, что ознакомились с условиями и принимаете их. Такое действие приравнивается к подписанию соглашения (п. 2 ст. 434, п. 3 ст. 438 ГК РФ).

1. ПРЕДМЕТ
Исполнитель обязуется оказать Заказчику возмездную услугу по бронированию объекта недвижимости, выбранного Заказчиком в приложении, на срок 5 (пять) календарных дней с даты оплаты, а Заказчик — оплатить её. В стоимость входит бронирование объекта у застройщика и подготовка документов к сделке по его приобретению.

Под бронированием понимается закрепление за Заказчиком права на приобретение объекта на срок и по цене, установленные настоящим соглашением.

2. ОБЪЕКТ
Характеристики объекта — застройщик, дом, секция, этаж, номер, количество комнат, приведённая площадь и цена без учёта скидок — фиксируются в карточке бронирования в приложении и в квитанции об оплате и являются неотъемлемой частью соглашения.

3. СТОИМОСТЬ И ОПЛАТА
Плата за услугу бронирования — 10 000 (десять тысяч) рублей 00 копеек, НДС не облагается в связи с применением Исполнителем упрощённой системы налогообложения (глава 26.2 НК РФ). Оплата производится безналичным способом в момент заключения соглашения. Если оплата не поступила, соглашение силы не имеет, бронь аннулируется.

Целью соглашения является исключительно оказание услуги по организации бронирования. Услуги по заключению договоров на приобретение объекта в рамках настоящего соглашения не оказываются.

4. ВОЗВРАТ ПЛАТЫ
Плата не возвращается, если Заказчик уклонился или отказался от заключения основного договора без уважительных причин (отказ не связан с нарушением обязательств застройщика), а также по истечении срока действия соглашения.

Плата возвращается, если основной договор не заключён при отсутствии вины сторон, либо при существенном нарушении застройщиком условий: нарушении срока передачи объекта, необеспечении должного качества или существенном изменении проектной документации.

Услуга считается оказанной по истечении срока, указанного в п. 1. Подписание акта не требуется. Соглашение может быть расторгнуто по соглашению сторон.

5. ОБЯЗАТЕЛЬСТВА ИСПОЛНИТЕЛЯ
В течение срока брони Исполнитель обязуется исключить возможность приобретения объекта третьими лицами, не заключать аналогичных соглашений с третьими лицами, снять объект с витрины продаж и зафиксировать его стоимость на срок брони.

6. ЕСЛИ СДЕЛКА НЕ СОСТОЯЛАСЬ ПО ВИНЕ ЗАКАЗЧИКА
Обязательства Исполнителя по бронированию прекращаются, услуга считается оказанной в полном объёме, и Исполнитель вправе предлагать объект другим лицам либо перебронировать его для Заказчика на новый срок на вновь согласованных условиях.

7. ПЕРЕПИСКА
Стороны признают, что деловая переписка с адресов электронной почты и в мессенджерах по номерам телефонов, указанным сторонами, исходит от уполномоченных представителей и имеет обязательную юридическую силу.

8. СРОК ДЕЙСТВИЯ
Соглашение вступает в силу с момента оплаты и действует до заключения договора на приобретение объекта либо до окончания срока брони, указанного в п. 1.

9. РЕКВИЗИТЫ ИСПОЛНИТЕЛЯ
ООО «Пример», ОГРН 0000000000000, ИНН 0000000000, 000000, г. Примерск, ул. Примерная, д. 1, пом. 1, тел. +7 (000) 000-00-00, info@booking.example.

Реквизиты Заказчика — данные учётной записи в приложении: ФИО, телефон, email. Паспортные данные не требуются до подписания основного договора.
            """.trimIndent()
            // The text is drawn as a single Text with secondary colour and AppConfig.bodyFontSize,
            // so any change to the wording happens in the literal above and needs no layout
            // change.
            Text(
                text = text,
                color = AppPalette.textSecondary,
                fontSize = AppConfig.bodyFontSize
            )
        }
    },
    changePasswordButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Сменить пароль")
        }
    },
    skipButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // AppPalette.textSecondary is also used by logoutButton, logoutAccountButton and the
            // agreement text, so changing that palette value restyles all four together.
            Text(text = "Пропустить", color = AppPalette.textSecondary)
        }
    },
    biometryButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // AppStyle.accent colours this label and also registerPrompt, loginPrompt and
            // profileButton.
            Text(text = "Биометрия", color = AppStyle.accent)
        }
    },
    logoutButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // Same text as the start of logoutAccountButton but a separate constant, so callers
            // pick the shorter or longer wording by choosing the entry.
            Text(text = "Выйти", color = AppPalette.textSecondary)
        }
    },
    confirmButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Подтвердить")
        }
    },
    logoutAccountButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Выйти из аккаунта", color = AppPalette.textSecondary)
        }
    },
    registerPrompt {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Нет аккаунта? Зарегистрироваться", color = AppStyle.accent)
        }
    },
    enterButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "К входу")
        }
    },
    loginPrompt {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Уже есть аккаунт? Войти", color = AppStyle.accent)
        }
    },
    profileButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Профиль", color = AppStyle.accent)
        }
    },
    itemSpacer {
        @Composable
        override operator fun invoke(scope: Any) {
            // Unlike the others, this spacer expects a LazyItemScope receiver. It adds a fixed 24.dp
            // vertical gap, so it must not be handed a RowScope.
            scope as LazyItemScope
            // The height is a literal 24.dp rather than a theme value, so it does not follow
            // changes in AppConfig.
            Spacer(modifier = Modifier.height(24.dp))
        }
    },
    keepRequestButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // keepRequestButton, nextButton and viewFlatsButton build the same Text: 6.dp vertical
            // padding, AppConfig.buttonFontSize and bold weight. An edit to one should be copied
            // to the other two if they are to stay alike.
            Text(
                text = "Оставить заявку",
                modifier = Modifier.padding(vertical = 6.dp),
                fontSize = AppConfig.buttonFontSize, fontWeight = FontWeight.Bold,
            )
        }
    },
    excellentButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Отлично")
        }
    },
    deleteIrrevocablyButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // This is the only label given the Color.Red colour, which sets the destructive action
            // apart from cancelButton next to it.
            Text(text = "Удалить безвозвратно", color = Color.Red)
        }
    },
    cancelButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // Uses the default colour, which keeps it visually distinct from the red label of
            // deleteIrrevocablyButton.
            Text(text = "Отмена")
        }
    },
    nextButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            // The padding is applied to the Text inside the row, so it adds 6.dp above and below
            // the label, 12.dp in total, on top of whatever padding the enclosing button gives.
            Text(
                text = "Далее",
                modifier = Modifier.padding(vertical = 6.dp),
                fontSize = AppConfig.buttonFontSize, fontWeight = FontWeight.Bold,
            )
        }
    },
    editAnswersButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(text = "Изменить ответы")
        }
    },
    viewFlatsButton {
        @Composable
        override operator fun invoke(scope: Any) {
            scope as RowScope
            Text(
                text = "Посмотреть квартиры",
                modifier = Modifier.padding(vertical = 6.dp),
                fontSize = AppConfig.buttonFontSize, fontWeight = FontWeight.Bold,
            )
        }
    },
    /**
     * The semicolon ends the list of constants. Kotlin requires it before any member declaration
     * in an enum body, so without it the abstract invoke below would not compile.
     */
    ;

    // scope is the receiver of the enclosing content lambda (button row, animated visibility or list item)
    @Composable
    abstract operator fun invoke(scope: Any)

}
