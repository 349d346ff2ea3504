/*
 * Stand-in for the player library's DefaultMediaSourceFactory: holds the data source factory the
 * player reads media through, and the event listener handed to h.
 */
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import playback.PlayerEventListener;

public final class DefaultMediaSourceFactory {
    public DataSource.Factory dataSourceFactory;
    public PlayerEventListener eventListener;

    public DefaultMediaSourceFactory(Context context) {
    }

    public DefaultMediaSourceFactory setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
        return this;
    }

    public DefaultMediaSourceFactory h(PlayerEventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }
}
