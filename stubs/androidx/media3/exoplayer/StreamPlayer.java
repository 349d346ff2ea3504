/*
 * The player behind the ExoPlayer stand-in. prepare() reports buffering, then a worker thread opens
 * the item's URI through the media source factory's data source and reads it to the end while
 * play-when-ready is set. Ready with the first frame, the error, or the end is reported on the main
 * thread. Nothing is decoded: position and duration count bytes (read so far, and the stream's
 * length when the source knows it).
 */
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

final class StreamPlayer implements ExoPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final DefaultMediaSourceFactory mediaSourceFactory;
    final RenderersFactory renderersFactory;
    TrackSelectionParameters trackSelectionParameters;
    AudioAttributes audioAttributes;
    boolean handleAudioFocus;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    /** The thread reading the current stream; null once stopped. */
    private volatile Thread reader;
    private volatile long length = C.LENGTH_UNSET;
    private volatile long bytesRead;

    StreamPlayer(DefaultMediaSourceFactory mediaSourceFactory, RenderersFactory renderersFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public long getDuration() {
        return length < 0 ? C.TIME_UNSET : length;
    }

    @Override
    public long getCurrentPosition() {
        return bytesRead;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        // Stored only and never applied, unlike media3, which selects tracks by these parameters.
        trackSelectionParameters = parameters;
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        notifyAll();
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void prepare() {
        stop();
        length = C.LENGTH_UNSET;
        bytesRead = 0;
        for (Player.Listener listener : listeners) {
            // Buffering is reported on every prepare, on the caller's thread, even when already
            // buffering; media3 reports a state only when it changes.
            listener.onPlaybackStateChanged(STATE_BUFFERING);
        }
        DataSource source = mediaSourceFactory.dataSourceFactory.createDataSource();
        MediaItem item = mediaItem;
        Thread thread = new Thread(() -> read(source, item));
        reader = thread;
        thread.start();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public synchronized void stop() {
        // Listeners hear of no STATE_IDLE here, whereas media3's stop() moves the player to idle
        // and tells them; the reader just exits at its next check.
        reader = null;
        notifyAll();
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    private void read(DataSource source, MediaItem item) {
        Thread self = Thread.currentThread();
        try (InputStream in = source.open(item.uri)) {
            length = source.getLength();
            report(self, listener -> {
                listener.onPlaybackStateChanged(STATE_READY);
                listener.onRenderedFirstFrame();
            });
            byte[] buffer = new byte[8192];
            while (true) {
                synchronized (this) {
                    while (!playWhenReady && reader == self) {
                        wait();
                    }
                }
                if (reader != self) {
                    return;
                }
                int count = in.read(buffer);
                if (count < 0) {
                    break;
                }
                bytesRead += count;
            }
            report(self, listener -> listener.onPlaybackStateChanged(STATE_ENDED));
        } catch (IOException | RuntimeException e) {
            PlaybackException error = new PlaybackException("Cannot read " + item.uri, e);
            report(self, listener -> listener.onPlayerError(error));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Tells every listener on the main thread, unless this reader was stopped meanwhile. */
    private void report(Thread from, Consumer<Player.Listener> event) {
        mainHandler.post(() -> {
            if (reader != from) {
                return;
            }
            for (Player.Listener listener : listeners) {
                event.accept(listener);
            }
        });
    }
}
