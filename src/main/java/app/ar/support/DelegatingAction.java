/*
 * Function0 that runs a wrapped Function0 and returns Unit, discarding whatever the wrapped action
 * returned. kind is stored and switched on, but cases 0 through 18 and the default all do the same
 * thing, so every int value gives the same behaviour. Nothing is caught, so an exception thrown by
 * the action reaches the caller of invoke.
 */
package app.ar.support;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    /**
     * Must be non-null: every branch calls it directly, so a null action makes invoke throw
     * NullPointerException.
     */
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    public DelegatingAction(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The branch chosen never changes the outcome. Each one makes one call to action and
        // returns Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds below 0 or above 18 arrive here and act exactly like the numbered cases.
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
