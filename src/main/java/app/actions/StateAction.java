package app.actions;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on a room option (RoomFilterContent, kind 7): an option whose counts are all selected is taken out of the
 * selected set, otherwise its counts are added.
 */
public final class StateAction implements Function0<Unit> {
    private final Set<Object> option;
    private final MutableState selection;
    public final int kind;

    public StateAction(Set option, MutableState selection, int kind) {
        this.option = option;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Set<Object> current = new LinkedHashSet<>((Set<Object>) selection.getValue());
        if (current.containsAll(option)) {
            current.removeAll(option);
        } else {
            current.addAll(option);
        }
        selection.setValue(current);
        return Unit.INSTANCE;
    }
}
