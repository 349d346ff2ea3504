/*
 * Receives openGame calls from the page's JavaScript, which arrive on a WebView background thread,
 * and posts them to the main looper so openChannel runs on the UI thread.
 */
package app.gamelink;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

public final class GameLinkJsBridge {
    private final GameLinkFragment fragment;

    public GameLinkJsBridge(GameLinkFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void openGame(String canaisJson) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new OpenGameTask(fragment, canaisJson));
    }
}
