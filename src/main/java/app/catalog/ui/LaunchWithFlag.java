package app.catalog.ui;

import N2.Unit;
import a3.Function0;
import r3.c_2;

public final class LaunchWithFlag implements Function0 {
    public final c_2 scope;
    public final Q.b0_2 loading;
    public final Function0 action;
    public final Q.b0_2 resultState;

    public LaunchWithFlag(c_2 scope, Q.b0_2 mutableState, Function0 function0, Q.b0_2 mutableState2) {
        this.scope = scope;
        this.loading = mutableState;
        this.action = function0;
        this.resultState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        Q.b0_2 mutableState = this.loading;
        mutableState.setValue(bool);
        Q.b0_2 mutableState2 = this.resultState;
        Function0 function0 = this.action;
        ConsentCoroutine consentCoroutine = new ConsentCoroutine(function0, mutableState2, mutableState, null);
        l3.w_2.q(this.scope, null, null, consentCoroutine, 3);
        return Unit.INSTANCE;
    }
}
