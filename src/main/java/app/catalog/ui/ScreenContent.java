package app.catalog.ui;

import composables.ComposableLambda;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import runtime.ComposeRuntime;
import runtime.Composer;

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
        int flags = ComposeRuntime.updateChangedFlags(changedFlags | 1);
        CatalogScreens.ChoiceThumbnailItem(title, subtitle, caption, enabled, selected, onClick, onLongClick, content, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
