/*
 * Builds what the player screens hand the player: data sources that carry the stream settings as
 * HTTP request properties, and the renderers factory.
 */
package streaming;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Builds player data sources that pick how to open a URI by its scheme. http(s) URIs go through a
 * source that sets each configuration entry as a request property. The renderers factory is built
 * separately from the data sources. Each factory call makes a fresh source, and its getLength
 * means something only after open.
 */
public final class PlayerFactory {
    private PlayerFactory() {
    }

    /**
     * Sources for http(s) URIs (through the HTTP factory), asset:/// URIs, and the rest (file:,
     * content:) through the ContentResolver.
     */
    public static DataSource.Factory createDataSourceFactory(Context context, Map<String, String> cfg) {
        // One HTTP factory is built up front and shared by every source this factory makes; each
        // http(s) open creates its own HTTP source from it.
        DataSource.Factory http = createHttpDataSourceFactory(context, cfg);
        return () -> new DataSource() {
            private DataSource delegate;
            private long length = C.LENGTH_UNSET;

            @Override
            public InputStream open(Uri uri) throws IOException {
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    delegate = http.createDataSource();
                    return delegate.open(uri);
                }
                if ("asset".equals(scheme)) {
                    return context.getAssets().open(uri.getPath().substring(1));
                }
                ContentResolver resolver = context.getContentResolver();
                // file: and content: URIs go through the resolver; a null descriptor becomes an
                // IOException, so callers see one kind of failure.
                AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
                if (descriptor == null) {
                    throw new IOException("Cannot open " + uri);
                }
                length = descriptor.getLength();
                return descriptor.createInputStream();
            }

            @Override
            public long getLength() {
                // After an http(s) open this is the delegate's length; after a resolver open it is
                // the descriptor length, and an asset open leaves it unset.
                return delegate != null ? delegate.getLength() : length;
            }
        };
    }

    /** Sources that open http(s) URIs with every cfg entry set as a request property. */
    public static DataSource.Factory createHttpDataSourceFactory(Context context, Map<String, String> cfg) {
        return () -> new DataSource() {
            private long length = C.LENGTH_UNSET;

            @Override
            public InputStream open(Uri uri) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                for (Map.Entry<String, String> entry : cfg.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                InputStream in = connection.getInputStream();
                // The length is read after getInputStream, which makes the connection;
                // getContentLengthLong gives -1 when the server sends no length.
                length = connection.getContentLengthLong();
                return in;
            }

            @Override
            public long getLength() {
                return length;
            }
        };
    }

    public static RenderersFactory createRenderersFactory(Context context, boolean enableDecoderFallback) {
        return new RenderersFactory(context, enableDecoderFallback);
    }
}
