package app.catalog.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Recomposition callback for ChoiceThumbnailItem. changedFlags is adjusted before forwarding, but
 * defaultFlags is passed through unchanged, so the two int arguments must not be swapped in the
 * constructor.
 */
public final class ScreenContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContent(String string, String string2, String string3, boolean z4, boolean z5, Function0 function06, Function0 function07, ComposableLambda composableLambda8, int i9, int i10) {
        title = string;
        subtitle = string2;
        caption = string3;
        enabled = z4;
        selected = z5;
        onClick = function06;
        onLongClick = function07;
        content = composableLambda8;
        changedFlags = i9;
        defaultFlags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast-checked; its value is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UiHelpers.wizardStep(title, subtitle, caption, enabled, selected, onClick, onLongClick, content, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
