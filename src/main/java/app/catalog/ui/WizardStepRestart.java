/*
 * Keeps the arguments of one wizardStep call so that Compose can repeat it with a new Composer
 * when the step must redraw. The step's texts, flags, callbacks and content lambda are all
 * captured once and passed back in their original order on every rerun.
 */
package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose block of UiHelpers.wizardStep. */
public final class WizardStepRestart implements Function2<Composer, Integer, Unit> {
    private final String imageName;
    private final String title;
    private final String subtitle;
    private final boolean canContinue;
    private final boolean showBack;
    private final Function0 onBack;
    private final Function0 onNext;
    private final ComposableLambda content;
    private final int changedFlags;
    /**
     * defaultFlags is passed on exactly as given; only changedFlags gets bit 0 set and goes
     * through updateChangedFlags.
     */
    private final int defaultFlags;

    public WizardStepRestart(String imageName, String title, String subtitle, boolean canContinue, boolean showBack, Function0 onBack,
            Function0 onNext, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.imageName = imageName;
        this.title = title;
        this.subtitle = subtitle;
        this.canContinue = canContinue;
        this.showBack = showBack;
        this.onBack = onBack;
        this.onNext = onNext;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is not used, and the result is always Unit.
        UiHelpers.wizardStep(imageName, title, subtitle, canContinue, showBack, onBack, onNext, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
