/*
 * Stand-in for the player library's DataSource: opens a URI for reading and tells its length.
 */
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {
    InputStream open(Uri uri) throws IOException;

    /** The byte length of the opened stream, or C.LENGTH_UNSET when it is not known. */
    long getLength();

    interface Factory {
        DataSource createDataSource();
    }
}
