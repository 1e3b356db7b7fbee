/*
 * Captures everything one wizardStep call needs, meaning its texts, state flags, click handlers
 * and composable body, so Compose can call wizardStep again with the same inputs when its scope
 * recomposes.
 */
package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition callback for wizardStep. changedFlags is adjusted before forwarding, but
 * defaultFlags is passed through unchanged, so the two int arguments must not be swapped in the
 * constructor.
 */
public final class ScreenContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Stored as given and passed through; this class never invokes either callback itself.
     */
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContent(String titleText, String subtitleText, String captionText, boolean isEnabled, boolean isSelected, Function0 clickAction, Function0 longClickAction, ComposableLambda body, int changed, int defaults) {
        title = titleText;
        subtitle = subtitleText;
        caption = captionText;
        enabled = isEnabled;
        selected = isSelected;
        onClick = clickAction;
        onLongClick = longClickAction;
        content = body;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags runs on the stored flags with the lowest bit set, and its result
        // becomes the flags argument, placed just before defaultFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UiHelpers.wizardStep(title, subtitle, caption, enabled, selected, onClick, onLongClick, content, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
