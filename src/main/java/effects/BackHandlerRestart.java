package effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalog.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose block of UiHelpers.predictiveBackHandler. */
public final class BackHandlerRestart implements Function2<Composer, Integer, Unit> {
    private final boolean enabled;
    private final Function2 onBack;
    private final int changedFlags;

    public BackHandlerRestart(boolean enabled, Function2 onBack, int changedFlags) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        UiHelpers.predictiveBackHandler(enabled, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
