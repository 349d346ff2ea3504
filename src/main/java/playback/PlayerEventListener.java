/*
 * What a player screen hands its media source factory besides the data sources: the HTTP data
 * source factory built from the stream settings, for requests made beside the media itself.
 */
package playback;

import androidx.media3.datasource.DataSource;

public class PlayerEventListener {
    public DataSource.Factory httpDataSourceFactory;
}
