package app.catalog.ui;

/**
 * Holds Y.a_2 wrappers built once in the static initialiser. They take lambdas from both
 * AccountFieldLambdas and Lambdas, so loading this class also initialises those two.
 */
public abstract class AccountFieldHolders {
    public static final Y.a_2 emailLabelLambda;
    public static final Y.a_2 passwordLabelLambda;
    public static final Y.a_2 slotLambdaC;
    public static final Y.a_2 slotLambdaD;
    public static final Y.a_2 nameLabelLambda;
    public static final Y.a_2 emailOrPhoneLambda;
    public static final Y.a_2 slotLambdaG;
    public static final Y.a_2 currentPasswordLambda;
    public static final Y.a_2 newPasswordLambda;
    public static final Y.a_2 slotLambdaJ;
    public static final Y.a_2 slotLambdaK;
    public static final Y.a_2 screenLambda;
    public static final Y.a_2 slotLambdaM;
    public static final Y.a_2 slotLambdaN;
    public static final Y.a_2 slotLambdaO;
    public static final Y.a_2 slotLambdaP;

    static {
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.emailLabel;
        // Each wrapper pairs a fixed int with one shared lambda instance and false. When moving a
        // line, keep each int with its lambda.
        emailLabelLambda = new Y.a_2(-1783972746, accountFieldLambdas, false);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.passwordLabel;
        passwordLabelLambda = new Y.a_2(1628990381, accountFieldLambdas2, false);
        Lambdas lambdas = Lambdas.slotLambdaC;
        slotLambdaC = new Y.a_2(-1515533799, lambdas, false);
        Lambdas lambdas2 = Lambdas.slotLambdaD;
        slotLambdaD = new Y.a_2(880260827, lambdas2, false);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.nameLabel;
        nameLabelLambda = new Y.a_2(164285704, accountFieldLambdas3, false);
        AccountFieldLambdas accountFieldLambdas4 = AccountFieldLambdas.emailOrPhoneLabel;
        emailOrPhoneLambda = new Y.a_2(-546028175, accountFieldLambdas4, false);
        Lambdas lambdas3 = Lambdas.slotLambdaG;
        slotLambdaG = new Y.a_2(-447943803, lambdas3, false);
        AccountFieldLambdas accountFieldLambdas5 = AccountFieldLambdas.currentPasswordLabel;
        currentPasswordLambda = new Y.a_2(-1132563580, accountFieldLambdas5, false);
        AccountFieldLambdas accountFieldLambdas6 = AccountFieldLambdas.newPasswordLabel;
        newPasswordLambda = new Y.a_2(-344029075, accountFieldLambdas6, false);
        Lambdas lambdas4 = Lambdas.slotLambdaJ;
        slotLambdaJ = new Y.a_2(-556673298, lambdas4, false);
        Lambdas lambdas5 = Lambdas.slotLambdaK;
        // AccountFieldLambdas kind 1 reads slotLambdaK while drawing, so this assignment must stay
        // in this initialiser.
        slotLambdaK = new Y.a_2(-424061685, lambdas5, false);
        AccountFieldLambdas accountFieldLambdas7 = AccountFieldLambdas.screenContent;
        // Wraps kind 1, whose button content is slotLambdaK above.
        screenLambda = new Y.a_2(993367374, accountFieldLambdas7, false);
        Lambdas lambdas6 = Lambdas.slotLambdaM;
        slotLambdaM = new Y.a_2(-1685095385, lambdas6, false);
        Lambdas lambdas7 = Lambdas.slotLambdaN;
        slotLambdaN = new Y.a_2(-1415614388, lambdas7, false);
        Lambdas lambdas8 = Lambdas.slotLambdaO;
        slotLambdaO = new Y.a_2(-1022259580, lambdas8, false);
        Lambdas lambdas9 = Lambdas.slotLambdaP;
        slotLambdaP = new Y.a_2(-2004738799, lambdas9, false);
    }
}
