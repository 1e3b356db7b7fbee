/*
 * Supplies, by kind, the starting values from which the quiz wizard's saved states are created.
 */
package app.catalog.ui;

import androidx.compose.runtime.SnapshotStateKt;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Initial values of the quiz wizard's saveable states (apartmentWizard): 0 the step (0), 1 the room set (empty),
 * 2 budget, 3 floor, 4 location and 6 purpose (null). Kind 5 is the first step's back action, which does nothing.
 */
public final class WizardInitialValue implements Function0 {
    public final int kind;

    public WizardInitialValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every state uses structural equality, so writing a value equal to the current one does
        // not notify readers. Any kind other than 0, 1 and 5 gets the state holding null.
        switch (kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(Collections.emptySet(), SnapshotStateKt.structuralEqualityPolicy());
            // Kind 5 returns Unit instead of a state, so it acts as a callback that does nothing.
            case 5:
                return Unit.INSTANCE;
            default:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
