package app.catalog.ui;

/**
 * Fields A and B are the profile title read from preferences and the two legal links. E and F are
 * the delete-account question and its notice. C and D come from Lambdas.
 */
public abstract class TextFieldLambdas {
    public static final Y.a_2 fieldLambdaA;
    public static final Y.a_2 fieldLambdaB;
    public static final Y.a_2 fieldLambdaC;
    public static final Y.a_2 fieldLambdaD;
    public static final Y.a_2 fieldLambdaE;
    public static final Y.a_2 fieldLambdaF;

    static {
        AccountFieldLambdas accountFieldLambdas = AccountFieldLambdas.profileTitle;
        fieldLambdaA = new Y.a_2(-1166647928, accountFieldLambdas, false);
        AccountFieldLambdas accountFieldLambdas2 = AccountFieldLambdas.legalLinks;
        fieldLambdaB = new Y.a_2(-302713984, accountFieldLambdas2, false);
        Lambdas lambdas = Lambdas.fieldLambdaC;
        fieldLambdaC = new Y.a_2(-1746269030, lambdas, false);
        Lambdas lambdas2 = Lambdas.fieldLambdaD;
        fieldLambdaD = new Y.a_2(255617240, lambdas2, false);
        AccountFieldLambdas accountFieldLambdas3 = AccountFieldLambdas.deleteAccountPrompt;
        fieldLambdaE = new Y.a_2(-1927318797, accountFieldLambdas3, false);
        AccountFieldLambdas accountFieldLambdas4 = AccountFieldLambdas.restoreAccountNotice;
        fieldLambdaF = new Y.a_2(1221107986, accountFieldLambdas4, false);
    }
}
