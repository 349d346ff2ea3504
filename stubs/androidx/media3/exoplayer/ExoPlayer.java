/*
 * Stand-in for the player library's ExoPlayer: the player controls a screen calls, and the Builder
 * that makes one. build() gives a StreamPlayer, which reads the stream without decoding it.
 */
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public interface ExoPlayer extends Player {
    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void addListener(Player.Listener listener);

    void setPlayWhenReady(boolean playWhenReady);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    final class Builder {
        private final Context context;
        private DefaultMediaSourceFactory mediaSourceFactory;
        private RenderersFactory renderersFactory;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(DefaultMediaSourceFactory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public Builder setRenderersFactory(RenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
            return this;
        }

        /**
         * Each call returns a new StreamPlayer that reads bytes without decoding; media3 allows
         * only one build per Builder and fills unset factories with defaults.
         */
        public ExoPlayer build() {
            return new StreamPlayer(mediaSourceFactory, renderersFactory);
        }
    }
}
