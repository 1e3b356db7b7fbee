/*
 * Function0 that changes a single MutableState in a way fixed by kind. Most kinds write a constant
 * Boolean. Kind 3 flips the current Boolean, and kind 6 shortens a String. Kinds 19 to 28 pass a
 * step index to UiHelpers.setStepValue, and all other kinds write null. The type the state holds
 * must suit the kind, or the casts in invoke throw.
 */
package app.ar.support;

import androidx.compose.runtime.MutableState;
import app.catalog.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class StateSetterAction implements Function0 {
    public final MutableState state;
    /**
     * Chooses the branch in invoke. It is set once by the constructor.
     */
    public final int kind;

    public StateSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 4, 5, 8, 10, 12, 14 and 17 write TRUE. Kinds 1, 2, 7, 9, 11, 13, 15, 16 and 18
        // write FALSE.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // The value is read and then written, so the toggle depends on the state at call
                // time. A null or non-Boolean value throws on the cast or the unboxing.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // Here the state holds a String, which is replaced by StringsKt.dropLast applied to it.
                this.state.setValue(StringsKt.dropLast((String) this.state.getValue(), 1));
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 to 28 map to these indices: 19 and 22 pass 1, 20 and 28 pass 0, 21 and
                // 24 pass 2, 23 and 26 pass 3, 25 passes 4, 27 passes 5.
                UiHelpers.setStepValue(1, this.state);
                return Unit.INSTANCE;
            case 20:
                UiHelpers.setStepValue(0, this.state);
                return Unit.INSTANCE;
            case 21:
                UiHelpers.setStepValue(2, this.state);
                return Unit.INSTANCE;
            case 22:
                UiHelpers.setStepValue(1, this.state);
                return Unit.INSTANCE;
            case 23:
                UiHelpers.setStepValue(3, this.state);
                return Unit.INSTANCE;
            case 24:
                UiHelpers.setStepValue(2, this.state);
                return Unit.INSTANCE;
            case 25:
                UiHelpers.setStepValue(4, this.state);
                return Unit.INSTANCE;
            case 26:
                UiHelpers.setStepValue(3, this.state);
                return Unit.INSTANCE;
            case 27:
                UiHelpers.setStepValue(5, this.state);
                return Unit.INSTANCE;
            case 28:
                UiHelpers.setStepValue(0, this.state);
                return Unit.INSTANCE;
            default:
                // Negative kinds and any kind above 28 land here and set null, whatever type the
                // state holds.
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
