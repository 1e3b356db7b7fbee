/*
 * Holds the arguments of one optionCard call so that Compose can run that call again when its
 * scope recomposes. invoke ignores the integer it receives and replays the stored title, subtitle,
 * selection, click callback and flags with the composer it is given.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalog.ui.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose block of UiHelpers.optionCard. */
public final class OptionCardRestart implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final String subtitle;
    private final boolean selected;
    private final Function0 onClick;
    private final int changedFlags;

    public OptionCardRestart(String title, String subtitle, boolean selected, Function0 onClick, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them. In Compose's
        // changed-flag convention that bit forces the replayed call to run rather than skip.
        UiHelpers.optionCard(title, subtitle, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
