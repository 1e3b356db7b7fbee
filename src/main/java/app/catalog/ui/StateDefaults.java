/*
 * Supplies initial remembered states and a few session side effects, chosen by an int given to the
 * constructor. Most variants return a new MutableState with structural equality, so assigning an
 * equal value is not treated as a change. The starting values are empty strings, null, false, 0,
 * -1, the strings "projects" and "feed", ScreenTab.Home, or the stored biometry preference.
 * Variants 8, 10 and 13 act on SessionHolder instead.
 */
package app.catalog.ui;

import androidx.compose.runtime.SnapshotStateKt;
import common.ScreenTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.catalog.AuthPrefs;
import app.catalog.AuthStatus;
import app.catalog.SessionHolder;

/** Initial values of the remembered UI states and small session actions, selected by variant. */
public final class StateDefaults implements Function0 {
    /**
     * Any int is accepted. Values above 28 and negatives fall to the default branch, which yields
     * a false Boolean state.
     */
    public final int variant;

    public StateDefaults(int variant) {
        this.variant = variant;
    }

    /**
     * Cases 8, 10 and 13 run a session action and return Unit. Every other case returns mutableStateOf of
     * its initial value with structuralEqualityPolicy, so a caller must pick the variant whose value type matches
     * its cast.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Variants 0, 15, 16 and 18 all start as an empty string.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // Variants 1, 3, 7, 21, 22 and 28 start as null, so their readers get null until
                // the first assignment.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // Starts at the boxed Integer 0, unlike variant 12, which starts at -1.
                return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // Variants 4, 5, 6, 9, 17, 19, 20, 23, 24 and 27 start as false, as does the
                // default.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                // Variants 8 and 10 are identical: both clear SessionHolder and create no state.
                SessionHolder.clear();
                return unit;
            case 9:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                SessionHolder.clear();
                return unit;
            case 11:
                return SnapshotStateKt.mutableStateOf("projects", SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                // Starts at -1 rather than 0, the only negative starting value here.
                return SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                // Sets authStatus to AuthStatus.Active and returns no state.
                SessionHolder.authStatus.setValue(AuthStatus.Active);
                return unit;
            case 14:
                return SnapshotStateKt.mutableStateOf("feed", SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 23:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 24:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                // The only state here that starts on a ScreenTab constant.
                return SnapshotStateKt.mutableStateOf(ScreenTab.Home, SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                // Reads the stored "biometry" flag once, when the state is created, defaulting to
                // false. Later changes to the preference do not update this state.
                return SnapshotStateKt.mutableStateOf(AuthPrefs.INSTANCE.getPrefs().getBoolean("biometry", false), SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
