package app.ar.support;

/**
 * Forwards to the wrapped action. Every kind, unknown ones included, calls it exactly once and
 * returns the unit value.
 */
public final class DelegatingAction implements a3.a_2 {
    public final a3.a_2 action;
    public final int kind;

    public DelegatingAction(a3.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Anything the wrapped action throws reaches the caller, since nothing is caught
                // here.
                this.action.invoke();
                return N2.z_2.a;
            case 1:
                this.action.invoke();
                return N2.z_2.a;
            case 2:
                this.action.invoke();
                return N2.z_2.a;
            case 3:
                this.action.invoke();
                return N2.z_2.a;
            case 4:
                this.action.invoke();
                return N2.z_2.a;
            case 5:
                this.action.invoke();
                return N2.z_2.a;
            case 6:
                this.action.invoke();
                return N2.z_2.a;
            case 7:
                this.action.invoke();
                return N2.z_2.a;
            case 8:
                this.action.invoke();
                return N2.z_2.a;
            case 9:
                this.action.invoke();
                return N2.z_2.a;
            case 10:
                this.action.invoke();
                return N2.z_2.a;
            case 11:
                this.action.invoke();
                return N2.z_2.a;
            case 12:
                this.action.invoke();
                return N2.z_2.a;
            case 13:
                this.action.invoke();
                return N2.z_2.a;
            case 14:
                this.action.invoke();
                return N2.z_2.a;
            case 15:
                this.action.invoke();
                return N2.z_2.a;
            case 16:
                this.action.invoke();
                return N2.z_2.a;
            case 17:
                this.action.invoke();
                return N2.z_2.a;
            case 18:
                this.action.invoke();
                return N2.z_2.a;
            default:
                this.action.invoke();
                return N2.z_2.a;
        }
    }
}
