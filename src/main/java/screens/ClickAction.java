/*
 * Wraps a no-argument callback together with a public int kind tag. Invoking it runs the wrapped
 * callback and returns Unit. The kind is only stored here, never read by invoke.
 */
package screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The remembered click lambda of a card or button: runs action (kind 17 the wizard's back button, 18 an option card). */
public final class ClickAction implements Function0<Unit> {
    private final Function0 action;
    public final int kind;

    public ClickAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
