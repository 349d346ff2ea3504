/*
 * Stand-in for the player library's renderers factory. Nothing is decoded or drawn here, so it
 * only carries its settings.
 */
package androidx.media3.exoplayer;

import android.content.Context;

public final class RenderersFactory {
    public final Context context;
    public final boolean enableDecoderFallback;

    public RenderersFactory(Context context, boolean enableDecoderFallback) {
        this.context = context;
        this.enableDecoderFallback = enableDecoderFallback;
    }
}
