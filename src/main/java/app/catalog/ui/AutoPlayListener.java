/*
 * Starts playback as soon as a MediaPlayer reports that it is prepared.
 */
package app.catalog.ui;

import android.media.MediaPlayer;

public final class AutoPlayListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer it) {
        it.start();
    }
}
