package app.catalog.ui;

import N2.Unit;
import a3.Function0;
import app.catalog.AuthPrefs;
import app.catalog.AuthStatus;
import app.catalog.SessionHolder;

/** Initial values of the remembered UI states and small session actions, selected by variant. */
public final class StateDefaults implements Function0 {
    public final int variant;

    public StateDefaults(int i) {
        this.variant = i;
    }

    /**
     * Cases 8, 10 and 13 run a session action and return Unit. Every other case returns Q.d_2.N of
     * its initial value with Q.V_2.f, so a caller must pick the variant whose value type matches
     * its cast.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                return Q.d_2.N("", Q.V_2.f);
            case 1:
                return Q.d_2.N(null, Q.V_2.f);
            case 2:
                return Q.d_2.N(0, Q.V_2.f);
            case 3:
                return Q.d_2.N(null, Q.V_2.f);
            case 4:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 5:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 6:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 7:
                return Q.d_2.N(null, Q.V_2.f);
            case 8:
                // Cases 8 and 10 do the same reset, so either number reaches it.
                SessionHolder.clear();
                return unit;
            case 9:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 10:
                SessionHolder.clear();
                return unit;
            case 11:
                return Q.d_2.N("projects", Q.V_2.f);
            case 12:
                return Q.d_2.N(-1, Q.V_2.f);
            case 13:
                // Passes null and AuthStatus.Active to authStatus.j and returns no state.
                SessionHolder.authStatus.j(null, AuthStatus.Active);
                return unit;
            case 14:
                return Q.d_2.N("feed", Q.V_2.f);
            case 15:
                return Q.d_2.N("", Q.V_2.f);
            case 16:
                return Q.d_2.N("", Q.V_2.f);
            case 17:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 18:
                return Q.d_2.N("", Q.V_2.f);
            case 19:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 20:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 21:
                return Q.d_2.N(null, Q.V_2.f);
            case 22:
                return Q.d_2.N(null, Q.V_2.f);
            case 23:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 24:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 25:
                return Q.d_2.N(ScreenTab.Home, Q.V_2.f);
            case 26:
                // The preference is read each time this case runs, so the state starts from the
                // saved biometry setting. A missing key gives false.
                return Q.d_2.N(AuthPrefs.getPrefs().getBoolean("biometry", false), Q.V_2.f);
            case 27:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
            case 28:
                return Q.d_2.N(null, Q.V_2.f);
            // Any variant above 28 falls back to a false flag state.
            default:
                return Q.d_2.N(Boolean.FALSE, Q.V_2.f);
        }
    }
}
