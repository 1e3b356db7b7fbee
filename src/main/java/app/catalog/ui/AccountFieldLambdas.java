/*
 * Picks what to draw from kind on each invoke(composer, changed) call, behind a skip guard shared
 * by every branch. Most kinds draw one fixed string through ComposeCalls.Text. Kind 1 draws a
 * TextButton whose click handler is remembered in the composition, kinds 13 to 15 hand off to
 * other composables, kind 16 shows an email read from preferences, and kind 17 emits two legal
 * links. An instance holds only its kind, so one object can back every wrapper built around it.
 * The holder classes wrap each constant in a ComposableLambda under its own key.
 */
package app.catalog.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One Function2 implementation serves twenty UI slots. The int kind picks the branch in invoke, and
 * each public constant is the shared instance for one kind. The field names are labels only: kinds
 * 13 to 15 draw components, not text.
 */
public final class AccountFieldLambdas implements Function2 {
    /**
     * Kinds 0 and 2 to 6 are wrapped by fields of AccountFieldHolders, and kind 1 by its
     * screenLambda.
     */
    public static final AccountFieldLambdas emailLabel = new AccountFieldLambdas(0);
    public static final AccountFieldLambdas screenContent = new AccountFieldLambdas(1);
    public static final AccountFieldLambdas passwordLabel = new AccountFieldLambdas(2);
    public static final AccountFieldLambdas nameLabel = new AccountFieldLambdas(3);
    public static final AccountFieldLambdas emailOrPhoneLabel = new AccountFieldLambdas(4);
    public static final AccountFieldLambdas currentPasswordLabel = new AccountFieldLambdas(5);
    public static final AccountFieldLambdas newPasswordLabel = new AccountFieldLambdas(6);
    /**
     * Kinds 7 to 9 are wrapped by PasswordLambdas under the same field names.
     */
    public static final AccountFieldLambdas commentManagerLabel = new AccountFieldLambdas(7);
    /**
     * Draws the same text as nameLabel, and emailOrPhoneHint below draws the same as
     * emailOrPhoneLabel. Each stays a separate instance with its own holder field, so editing one
     * case leaves the other's text unchanged.
     */
    public static final AccountFieldLambdas nameHint = new AccountFieldLambdas(8);
    public static final AccountFieldLambdas emailOrPhoneHint = new AccountFieldLambdas(9);
    /**
     * Kinds 10 and 11 are wrapped by ToolbarLambdas and kind 12 by MenuLambdas.
     */
    public static final AccountFieldLambdas cityLabel = new AccountFieldLambdas(10);
    public static final AccountFieldLambdas regionLabel = new AccountFieldLambdas(11);
    public static final AccountFieldLambdas codeHint = new AccountFieldLambdas(12);
    /**
     * Kinds 13 to 15 are wrapped by ButtonLambdas under the same field names.
     */
    public static final AccountFieldLambdas uncheckedCheckbox = new AccountFieldLambdas(13);
    public static final AccountFieldLambdas catalogFooter = new AccountFieldLambdas(14);
    public static final AccountFieldLambdas appUtilsContent = new AccountFieldLambdas(15);
    /**
     * Kinds 16 to 19 are wrapped by TextFieldLambdas under the same field names.
     */
    public static final AccountFieldLambdas profileTitle = new AccountFieldLambdas(16);
    public static final AccountFieldLambdas legalLinks = new AccountFieldLambdas(17);
    public static final AccountFieldLambdas deleteAccountPrompt = new AccountFieldLambdas(18);
    public static final AccountFieldLambdas restoreAccountNotice = new AccountFieldLambdas(19);
    /**
     * Set once in the constructor. invoke switches on it, giving 0 to 18 their own case and
     * sending every other value, 19 included, to the default branch.
     */
    public final int kind;

    /**
     * Public, so other code can build further instances; new AccountFieldLambdas(3) draws exactly
     * what nameLabel draws but is a different object.
     */
    public AccountFieldLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // No case falls through: both arms of every guard end in break.
        switch (this.kind) {
            case 0:
                // Worked guard values: changedArg 6 gives 6 & 3 = 2, so a composer whose
                // getSkipping() is true skips. changedArg 7 gives 3 and draws regardless, and 2
                // with getSkipping() false also draws.
                Composer composer = (Composer) composerArg;
                // Every case uses this guard. When the low two bits of changedArg equal 2 and getSkipping() on the
                // composer returns true, only skipToGroupEnd() is called and nothing is drawn. Otherwise the
                // branch draws. composerArg must be a Composer, and changedArg a Number, or the
                // casts throw.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // ComposeCalls.Text receives only the string and the composer. The other
                    // arguments are null or zero, and the trailing ints are 6, 0 and 131070, as in
                    // every plain text case here.
                    ComposeCalls.Text("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Kind 1 draws a TextButton rather than text. It is wrapped as
            // AccountFieldHolders.screenLambda.
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The replace group brackets only the remembered-value read. startReplaceGroup
                    // and endReplaceGroup must stay paired with this constant key, or the
                    // composer's group structure no longer matches between compositions.
                    composer2.startReplaceGroup(592428939);
                    Object remembered = composer2.rememberedValue();
                    // A new StateDefaults(13) is built only when rememberedValue() returns the Composer.Empty marker,
                    // and that new object is passed to updateRememberedValue. Otherwise whatever rememberedValue() returned is used
                    // as the click handler.
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Created only on the first pass at this position. Later passes get the
                        // same object back, so the button's onClick stays identical across
                        // recompositions.
                        remembered = new StateDefaults(13);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The cast throws ClassCastException if the slot holds anything other than a
                    // Function0, so nothing else may be remembered at this position.
                    Function0 onClick = (Function0) remembered;
                    composer2.endReplaceGroup();
                    // Reading AccountFieldHolders.excellentButton runs that class's static initialiser
                    // if it has not run yet, so the field is assigned before it is passed here.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) AccountFieldHolders.excellentButton, composer2, 805306374, 510);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ComposeCalls.Text("Пароль", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ComposeCalls.Text("Ваше имя", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    ComposeCalls.Text("Email или телефон +7…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    ComposeCalls.Text("Текущий пароль", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    ComposeCalls.Text("Новый пароль (от 8 символов)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    ComposeCalls.Text("Комментарий менеджеру (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    ComposeCalls.Text("Ваше имя", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    ComposeCalls.Text("Email или телефон +7…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            // Kinds 10 and 11 show fixed strings and read no state, so what they draw is the same
            // on every call.
            case 10:
                Composer composer11 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    ComposeCalls.Text("Челябинск", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    ComposeCalls.Text("Челябинская область", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    ComposeCalls.Text("12 цифр", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer14 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    // This kind draws a CheckboxRow with false rather
                    // than text.
                    app.apartment.ui.CheckboxRow.render(false, composer14, 6);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    // CatalogFooter.render gets 0 as its int argument, where the text cases pass
                    // 6.
                    app.catalog.ui.CatalogFooter.render(composer15, 0);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    // AppUtils.render from another package is also given 0, the same as
                    // CatalogFooter.render above.
                    app.apartment.ui.AppUtils.render(composer16, 0);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer composer17 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // Preferences are read on each pass that reaches this branch, not cached.
                    // Nothing here observes the stored value, so a changed email appears only when
                    // this branch runs again.
                    String userEmail = app.catalog.AppPrefs.prefs().getString("userEmail", null);
                    // Unlike the plain labels, this call passes the title colour, the configured
                    // title size and FontWeight.SemiBold. It also uses 200064 and 131026 as its int arguments
                    // in place of 6 and 131070.
                    ComposeCalls.Text(userEmail == null ? "Профиль" : userEmail, null, theme.AppStyle.titleColor, theme.AppConfig.titleSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 200064, 0, 131026);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            // Kind 17 emits two composables in one call, unlike the single-element text kinds.
            case 17:
                Composer composer18 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    // Both links share this composer and pass 54 as their int. They are emitted in
                    // this order on every pass that draws.
                    app.catalog.ui.LegalLinkDialog.link("Политика конфиденциальности", "https://portal.example/legal/privacy", composer18, 54);
                    app.catalog.ui.LegalLinkDialog.link("Пользовательское соглашение", "https://portal.example/legal/terms", composer18, 54);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            // Kind 18 draws the question text. Kind 19 supplies the notice that TextFieldLambdas
            // wraps beside it.
            case 18:
                Composer composer19 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    ComposeCalls.Text("Удалить аккаунт?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            // Kind 19 reaches this branch, and so does any value outside 0 to 18, such as 20 or
            // -1, which draws the same notice.
            default:
                Composer composer20 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    ComposeCalls.Text("Восстановить учётную запись будет невозможно. Данные по сделкам сохраняются по требованию закона.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
        }
        // Every kind returns Unit.INSTANCE, whether it drew or only called skipToGroupEnd().
        return Unit.INSTANCE;
    }
}
