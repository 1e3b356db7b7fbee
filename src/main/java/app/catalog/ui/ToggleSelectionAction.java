/*
 * Switches a nullable Double selection state between this option's value and null.
 */
package app.catalog.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final double value;
    public final MutableState state;

    public ToggleSelectionAction(double optionValue, MutableState selectionState) {
        value = optionValue;
        state = selectionState;
    }

    @Override
    public final Object invoke() {
        // The state must hold a Double or null, or the cast throws.
        Double current = (Double) state.getValue();
        // Selecting the current value again clears the selection
        state.setValue(current != null && current.doubleValue() == value ? null : Double.valueOf(value));
        return Unit.INSTANCE;
    }
}
