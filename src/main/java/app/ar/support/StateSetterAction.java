package app.ar.support;

import app.catalog.ui.UiHelpers;

/**
 * Zero-argument action that writes a fixed value into state. kind picks the value, so callers and
 * case numbers must stay in step.
 */
public final class StateSetterAction implements a3.a_2 {
    public final Q.b0_2 state;
    public final int kind;

    public StateSetterAction(int kind, Q.b0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 3:
                Q.b0_2 toggled = this.state;
                // Toggle. The state must already hold a non-null Boolean, or the unboxing throws.
                toggled.setValue(Boolean.valueOf(!((Boolean) toggled.getValue()).booleanValue()));
                return N2.z_2.a;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 6:
                Q.b0_2 text = this.state;
                // Here the state holds a String, which is replaced by i3.k_2.U applied to it.
                text.setValue(i3.k_2.U((String) text.getValue()));
                return N2.z_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return N2.z_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return N2.z_2.a;
            case 19:
                // Kinds 19 to 28 set step values through UiHelpers.setStepValue. Several kinds
                // share a step; 19 and 22 both set 1.
                UiHelpers.setStepValue(1, this.state);
                return N2.z_2.a;
            case 20:
                UiHelpers.setStepValue(0, this.state);
                return N2.z_2.a;
            case 21:
                UiHelpers.setStepValue(2, this.state);
                return N2.z_2.a;
            case 22:
                UiHelpers.setStepValue(1, this.state);
                return N2.z_2.a;
            case 23:
                UiHelpers.setStepValue(3, this.state);
                return N2.z_2.a;
            case 24:
                UiHelpers.setStepValue(2, this.state);
                return N2.z_2.a;
            case 25:
                UiHelpers.setStepValue(4, this.state);
                return N2.z_2.a;
            case 26:
                UiHelpers.setStepValue(3, this.state);
                return N2.z_2.a;
            case 27:
                UiHelpers.setStepValue(5, this.state);
                return N2.z_2.a;
            case 28:
                UiHelpers.setStepValue(0, this.state);
                return N2.z_2.a;
            default:
                // Any kind above 28 clears the state to null.
                this.state.setValue(null);
                return N2.z_2.a;
        }
    }
}
