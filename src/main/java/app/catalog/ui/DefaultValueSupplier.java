/*
 * Supplies an initial value chosen by variant. Most cases create a new mutable state with
 * StatePolicies.STRUCTURAL that holds 0, an empty list, null or "any". Variant 5 returns Unit, and
 * any other variant returns the result of SceneKt.o.
 */
package app.catalog.ui;

import collections.EmptyList;
import functions.Function0;
import io.github.sceneview.SceneKt;
import lang.Unit;
import runtime.ComposeRuntime;
import runtime.StatePolicies;

public final class DefaultValueSupplier implements Function0 {
    public final int variant;

    public DefaultValueSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Each call builds a new state object, so two calls never share a state.
                return ComposeRuntime.mutableStateOf(0, StatePolicies.STRUCTURAL);
            case 1:
                return ComposeRuntime.mutableStateOf(EmptyList.INSTANCE, StatePolicies.STRUCTURAL);
            case 2:
                // Cases 2, 4 and 6 are identical and each yields a state that starts at null.
                return ComposeRuntime.mutableStateOf(null, StatePolicies.STRUCTURAL);
            case 3:
                return ComposeRuntime.mutableStateOf("any", StatePolicies.STRUCTURAL);
            case 4:
                return ComposeRuntime.mutableStateOf(null, StatePolicies.STRUCTURAL);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return ComposeRuntime.mutableStateOf(null, StatePolicies.STRUCTURAL);
            default:
                return SceneKt.o();
        }
    }
}
