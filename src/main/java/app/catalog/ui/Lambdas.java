package app.catalog.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The shared slot bodies the holder classes wrap (AccountFieldHolders, TextFieldLambdas,
 * PasswordLambdas, ProfileLambdas, LookupKey(s), ContentLambdas). Each kind is the ordinal of the
 * ButtonContent entry it draws in the scope of the slot it fills.
 */
public final class Lambdas implements Function3 {
    public static final Lambdas keyContent = new Lambdas(0);
    public static final Lambdas secondaryContent = new Lambdas(1);
    public static final Lambdas slotLambdaJ = new Lambdas(2);
    public static final Lambdas slotLambdaD = new Lambdas(3);
    public static final Lambdas slotLambdaM = new Lambdas(4);
    public static final Lambdas slotLambdaN = new Lambdas(5);
    public static final Lambdas slotLambdaO = new Lambdas(6);
    public static final Lambdas primaryContent = new Lambdas(7);
    public static final Lambdas slotLambdaC = new Lambdas(8);
    public static final Lambdas slotLambdaP = new Lambdas(9);
    public static final Lambdas slotLambdaG = new Lambdas(10);
    public static final Lambdas profileLambda = new Lambdas(11);
    public static final Lambdas passwordLambdaB = new Lambdas(12);
    public static final Lambdas passwordLambdaA = new Lambdas(13);
    public static final Lambdas slotLambdaK = new Lambdas(14);
    public static final Lambdas fieldLambdaC = new Lambdas(15);
    public static final Lambdas fieldLambdaD = new Lambdas(16);
    public static final Lambdas passwordLambdaC = new Lambdas(17);
    public static final Lambdas emptyState = new Lambdas(18);
    public static final Lambdas loading = new Lambdas(19);
    public final int kind;

    public Lambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the receiver of the slot (RowScope, LazyItemScope or AnimatedVisibilityScope).
        ButtonContent.values()[this.kind].invoke(obj, (Composer) obj2, 0);
        return Unit.INSTANCE;
    }
}
