/*
 * Maps player events onto GameLinkPlayerActivity's loading overlay. Buffering (state 2) shows a
 * loading message, while ready (3) and the first rendered frame hide it. Ended (4) and any
 * playback error show a message instead. Idle (1) changes nothing.
 */
package app.gamelink;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerStateListener implements Player.Listener {
    public final GameLinkPlayerActivity activity;

    public PlayerStateListener(GameLinkPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            activity.showLoading("Carregando canal...");
            return;
        }
        if (playbackState == Player.STATE_READY) {
            activity.hideLoading();
            return;
        }
        if (playbackState == Player.STATE_ENDED) {
            activity.showLoading("Transmissão finalizada ou indisponível.");
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        activity.showLoading("Não foi possível abrir este canal. Tente outro link.");
    }

    @Override
    public final void onRenderedFirstFrame() {
        activity.hideLoading();
    }
}
