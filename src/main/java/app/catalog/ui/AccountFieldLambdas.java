package app.catalog.ui;

/**
 * One a3.e_2 implementation serves twenty UI slots. The int kind picks the branch in invoke, and
 * each public constant is the shared instance for one kind. The field names are labels only: kinds
 * 13 to 15 draw components, not text.
 */
public final class AccountFieldLambdas implements a3.e_2 {
    public static final AccountFieldLambdas emailLabel = new AccountFieldLambdas(0);
    public static final AccountFieldLambdas screenContent = new AccountFieldLambdas(1);
    public static final AccountFieldLambdas passwordLabel = new AccountFieldLambdas(2);
    public static final AccountFieldLambdas nameLabel = new AccountFieldLambdas(3);
    public static final AccountFieldLambdas emailOrPhoneLabel = new AccountFieldLambdas(4);
    public static final AccountFieldLambdas currentPasswordLabel = new AccountFieldLambdas(5);
    public static final AccountFieldLambdas newPasswordLabel = new AccountFieldLambdas(6);
    public static final AccountFieldLambdas commentManagerLabel = new AccountFieldLambdas(7);
    public static final AccountFieldLambdas nameHint = new AccountFieldLambdas(8);
    public static final AccountFieldLambdas emailOrPhoneHint = new AccountFieldLambdas(9);
    public static final AccountFieldLambdas cityLabel = new AccountFieldLambdas(10);
    public static final AccountFieldLambdas regionLabel = new AccountFieldLambdas(11);
    public static final AccountFieldLambdas codeHint = new AccountFieldLambdas(12);
    public static final AccountFieldLambdas cityCallback = new AccountFieldLambdas(13);
    public static final AccountFieldLambdas regionCallback = new AccountFieldLambdas(14);
    public static final AccountFieldLambdas logoutLambda = new AccountFieldLambdas(15);
    public static final AccountFieldLambdas profileTitle = new AccountFieldLambdas(16);
    public static final AccountFieldLambdas legalLinks = new AccountFieldLambdas(17);
    public static final AccountFieldLambdas deleteAccountPrompt = new AccountFieldLambdas(18);
    public static final AccountFieldLambdas restoreAccountNotice = new AccountFieldLambdas(19);
    /**
     * Fixed at construction. Kinds 0 through 18 each have a case, and every other value, including
     * 19 and negatives, falls to default.
     */
    public final int kind;

    public AccountFieldLambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Q.m_2 composer = (Q.m_2) obj;
                // Every case uses this guard. When the low two bits of obj2 equal 2 and B() on the
                // composer returns true, only O() is called and nothing is drawn. Otherwise the
                // branch draws. obj must be both a Q.m_2 and a Q.q_2, and obj2 a Number, or the
                // casts throw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer).B()) {
                    N.R1_2.b("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer).O();
                    break;
                }
            case 1:
                Q.m_2 composer2 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer2).B()) {
                    Q.q_2 composerImpl = (Q.q_2) composer2;
                    composerImpl.T(592428939);
                    Object remembered = composerImpl.K();
                    Object obj3 = Q.l_2.a;
                    // A new ActionLambda(13) is built only when K() returns the Q.l_2.a marker,
                    // and that new object is passed to d0. Otherwise whatever K() returned is used
                    // as the click handler.
                    if (remembered == obj3) {
                        remembered = new ActionLambda(13);
                        composerImpl.d0(remembered);
                    }
                    a3.a_2 onClick = (a3.a_2) remembered;
                    composerImpl.p(false);
                    // Reading AccountFieldHolders.slotLambdaK runs that class's static initialiser
                    // if it has not run yet, so the field is assigned before it is passed here.
                    N.h0_2.e(onClick, null, false, null, null, null, null, null, null, AccountFieldHolders.slotLambdaK, composerImpl, 805306374, 510);
                    break;
                } else {
                    ((Q.q_2) composer2).O();
                    break;
                }
            case 2:
                Q.m_2 composer3 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer3).B()) {
                    N.R1_2.b("Пароль", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer3).O();
                    break;
                }
            case 3:
                Q.m_2 composer4 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer4).B()) {
                    N.R1_2.b("Ваше имя", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer4).O();
                    break;
                }
            case 4:
                Q.m_2 composer5 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer5).B()) {
                    // Kind 9 shows the same text, and kinds 3 and 8 also match. They stay separate
                    // kinds because different holder classes wrap them.
                    N.R1_2.b("Email или телефон +7…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer5).O();
                    break;
                }
            case 5:
                Q.m_2 composer6 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer6).B()) {
                    N.R1_2.b("Текущий пароль", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer6).O();
                    break;
                }
            case 6:
                Q.m_2 composer7 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer7).B()) {
                    // The eight-character minimum appears only in the label text; nothing here
                    // checks the entered value.
                    N.R1_2.b("Новый пароль (от 8 символов)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer7).O();
                    break;
                }
            case 7:
                Q.m_2 composer8 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer8).B()) {
                    N.R1_2.b("Комментарий менеджеру (необязательно)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer8).O();
                    break;
                }
            case 8:
                Q.m_2 composer9 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer9).B()) {
                    N.R1_2.b("Ваше имя", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer9).O();
                    break;
                }
            case 9:
                Q.m_2 composer10 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer10).B()) {
                    N.R1_2.b("Email или телефон +7…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer10).O();
                    break;
                }
            case 10:
                Q.m_2 composer11 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer11).B()) {
                    N.R1_2.b("Челябинск", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer11).O();
                    break;
                }
            case 11:
                Q.m_2 composer12 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer12).B()) {
                    N.R1_2.b("Челябинская область", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer12).O();
                    break;
                }
            case 12:
                Q.m_2 composer13 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer13).B()) {
                    N.R1_2.b("12 цифр", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer13).O();
                    break;
                }
            case 13:
                Q.m_2 composer14 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer14).B()) {
                    // Despite the constant's name, this kind draws a CheckboxRow with false rather
                    // than text.
                    app.apartment.ui.CheckboxRow.render(false, composer14, 6);
                    break;
                } else {
                    ((Q.q_2) composer14).O();
                    break;
                }
            case 14:
                Q.m_2 composer15 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer15).B()) {
                    // Draws CatalogFooter with 0 as its argument.
                    app.catalog.ui.CatalogFooter.render(0, composer15);
                    break;
                } else {
                    ((Q.q_2) composer15).O();
                    break;
                }
            case 15:
                Q.m_2 composer16 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer16).B()) {
                    // Draws AppUtils.render with 0; no logout step happens in this class.
                    app.apartment.ui.AppUtils.render(0, composer16);
                    break;
                } else {
                    ((Q.q_2) composer16).O();
                    break;
                }
            case 16:
                Q.m_2 composer17 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer17).B()) {
                    // Preferences are read on every invocation that draws. When no userEmail is
                    // stored, the fixed profile title is shown instead.
                    String string2 = app.catalog.AppPrefs.prefs().getString("userEmail", null);
                    long fontSize = theme.AppConfig.titleSize;
                    // Unlike the plain labels, this call passes the title colour, the configured
                    // title size and P0.k_2.d. It also uses 200064 and 131026 as its int arguments
                    // in place of 6 and 131070.
                    N.R1_2.b(string2 == null ? "Профиль" : string2, null, theme.AppStyle.titleColor, fontSize, null, P0.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 200064, 0, 131026);
                    break;
                } else {
                    ((Q.q_2) composer17).O();
                    break;
                }
            case 17:
                Q.m_2 composer18 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer18).B()) {
                    // Both legal links are drawn in this fixed order on the same composer.
                    app.catalog.ui.LegalLinkDialog.link("Политика конфиденциальности", "https://portal.example/legal/privacy", composer18, 54);
                    app.catalog.ui.LegalLinkDialog.link("Пользовательское соглашение", "https://portal.example/legal/terms", composer18, 54);
                    break;
                } else {
                    ((Q.q_2) composer18).O();
                    break;
                }
            case 18:
                Q.m_2 composer19 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer19).B()) {
                    N.R1_2.b("Удалить аккаунт?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer19).O();
                    break;
                }
            default:
                Q.m_2 composer20 = (Q.m_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Q.q_2) composer20).B()) {
                    N.R1_2.b("Восстановить учётную запись будет невозможно. Данные по сделкам сохраняются по требованию закона.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                    break;
                } else {
                    ((Q.q_2) composer20).O();
                    break;
                }
        }
        // Every kind returns N2.z_2.a, whether it drew or only called O().
        return N2.z_2.a;
    }
}
