/*
 * Shows a bundled HTML games page in a full-size WebView and turns channel JSON sent by that page
 * into a stream URL for GameLinkPlayerActivity. The page calls the bridge registered as "Android",
 * which posts to the main thread and lands in openChannel. openChannel tries direct URL keys
 * first, then a stream id, then an EPG lookup by channel name. From an id it builds a /live/ URL
 * out of the player settings. The back key walks the WebView history before the host handles it.
 */
package app.gamelink;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import base.BaseFragment;

import callbacks.ChannelListener;

import io.realm.RealmQuery;
import io.realm.S_2;
import io.realm.x_2;

import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.pages.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import prefs.PlayerSettings;

import presenters.ChannelPresenter;

public class GameLinkFragment extends BaseFragment {

    /**
     * Created in onCreateView and null before that, which is why every method checks it first.
     */
    private WebView webView;

    public MainActivity mainActivity;

    /** The chosen channel category: an index into the stored category list. */
    public int categoryIndex;
    public List<EPGChannel> items = new ArrayList<>();
    /** The channel rows of binding.channelGrid; a row's focus needs no answer on this screen. */
    public final ChannelPresenter adapter = new ChannelPresenter((ChannelListener) (channel, position, first, second) -> { }, false);
    public GameLinkBinding binding;
    /** Runs the auto-scroll cycle of binding.scrollContainer while the screen is shown. */
    public final Handler scrollHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns "" for a null object, a missing key, or a value that trims to "null" or "undefined"
     * in any letter case, so callers only need an emptiness test; for example "  Undefined " gives
     * "" and " abc " gives "abc".
     */
    private static String getTrimmedString(JSONObject object, String key) {
        if (object == null) return "";

        String value = object.optString(key, "");
        if (value == null) return "";

        value = value.trim();

        if ("null".equalsIgnoreCase(value)) return "";
        if ("undefined".equalsIgnoreCase(value)) return "";

        return value;
    }

    private static boolean isEmptyText(String value) {
        return TextUtils.isEmpty(value);
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // Only the down event of the back key is handled, so the matching up event is never
        // consumed here.
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // Returning false when there is no history lets the host handle back as usual.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public final boolean requestContentFocus() {
        if (webView != null) {
            webView.requestFocus();
        }

        // Reports the request as handled even before the WebView exists.
        return true;
    }

    @Override
    public final void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    /** Loads the channels of the category at categoryIndex into items. */
    public final void loadChannels() {
        items = PlayerSettings.getInstance(getContext()).categoryItems(EPGChannel.class, categoryIndex);
    }

    public final void openChannel(String channelJson) {
        try {
            JSONObject root = new JSONObject(channelJson);

            JSONObject canal = null;

            // Only the first element of "canais" is read; a missing or empty array leaves canal
            // null, every lookup on it then yields "", and the root keys are tried instead.
            JSONArray canais = root.optJSONArray("canais");

            if (canais != null && canais.length() > 0) {
                canal = canais.optJSONObject(0);
            }

            String url = "";

            // Precedence: url, stream_url, link, direct_source and source on the channel, then the
            // same keys on the root; the first non-empty value wins.
            url = getTrimmedString(canal, "url");
            if (isEmptyText(url)) url = getTrimmedString(canal, "stream_url");
            if (isEmptyText(url)) url = getTrimmedString(canal, "link");
            if (isEmptyText(url)) url = getTrimmedString(canal, "direct_source");
            if (isEmptyText(url)) url = getTrimmedString(canal, "source");

            if (isEmptyText(url)) url = getTrimmedString(root, "url");
            if (isEmptyText(url)) url = getTrimmedString(root, "stream_url");
            if (isEmptyText(url)) url = getTrimmedString(root, "link");
            if (isEmptyText(url)) url = getTrimmedString(root, "direct_source");
            if (isEmptyText(url)) url = getTrimmedString(root, "source");

            if (isEmptyText(url)) {
                // The stream id follows the same channel-then-root order, trying stream_id,
                // streamId and id.
                String streamId = getTrimmedString(canal, "stream_id");
                if (isEmptyText(streamId)) streamId = getTrimmedString(canal, "streamId");
                if (isEmptyText(streamId)) streamId = getTrimmedString(canal, "id");

                if (isEmptyText(streamId)) streamId = getTrimmedString(root, "stream_id");
                if (isEmptyText(streamId)) streamId = getTrimmedString(root, "streamId");
                if (isEmptyText(streamId)) streamId = getTrimmedString(root, "id");

                // Fall back to looking the channel up by name in the local EPG data.
                if (isEmptyText(streamId)) {
                    String channelName = getTrimmedString(canal, "nome");
                    if (isEmptyText(channelName)) channelName = getTrimmedString(canal, "name");
                    if (isEmptyText(channelName)) channelName = getTrimmedString(canal, "title");

                    if (!isEmptyText(channelName)) {
                        x_2 realm = (x_2) PlayerSettings.getInstance(getContext()).realm;

                        RealmQuery query = realm.B(EPGChannel.class);
                        query.a("name", 2, channelName);

                        S_2 channels = query.d();

                        // Only the first matching EPGChannel is used; its stream id may itself be
                        // empty, which leads to the toast below.
                        if (channels != null && channels.size() > 0) {
                            EPGChannel channel = (EPGChannel) channels.get(0);
                            streamId = channel.getStream_id();
                        }
                    }
                }

                if (isEmptyText(streamId)) {
                    android.widget.Toast.makeText(
                            getContext(),
                            "Canal sem link ou stream_id.",
                            android.widget.Toast.LENGTH_SHORT
                    ).show();
                    return;
                }

                PlayerSettings settings = this.playerSettings;

                if (settings == null) {
                    android.widget.Toast.makeText(
                            getContext(),
                            "Canal sem link ou stream_id.",
                            android.widget.Toast.LENGTH_SHORT
                    ).show();
                    return;
                }

                // Settings are loaded before the server fields are read, so the URL uses the
                // stored values.
                settings.load();

                String host = settings.getServerUrl();
                String user = settings.getUsername();
                String pass = settings.getPassword();
                String extension = settings.getStreamFormat();

                if (isEmptyText(extension)) {
                    extension = "ts";
                }

                // Example: host H, user U, password P, id 42 and an empty format give
                // H/live/U/P/42.ts; the host is used exactly as stored, so a trailing slash gives
                // a double slash.
                url = host + "/live/" + user + "/" + pass + "/" + streamId + "." + extension;
            }

            if (isEmptyText(url)) {
                android.widget.Toast.makeText(
                        getContext(),
                        "Canal sem link ou stream_id.",
                        android.widget.Toast.LENGTH_SHORT
                ).show();
                return;
            }

            Intent intent = new Intent(getContext(), GameLinkPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", "GameLink TV");

            startActivity(intent);

        } catch (Throwable t) {
            // Any failure, including malformed JSON, ends in this generic toast instead of
            // propagating to the caller.
            Toast.makeText(
                    getContext(),
                    "Erro ao abrir jogo.",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollHandler.post(new DispatchRunnable(0, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the arguments are absent, tag keeps its previous value.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            this.tag = bundle.getString("tag");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();

        webView = new WebView(context);

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setBackgroundColor(Color.parseColor("#060A16"));

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // File and content access are allowed for the WebView itself, but file URLs may not read
        // other files or any other origin.
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Caching is off, so every load and reload fetches fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // The bridge is added before loadUrl, so the page's scripts can see window.Android from
        // their first load.
        webView.addJavascriptInterface(new GameLinkJsBridge(this), "Android");

        webView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        webView.loadUrl("file:///android_asset/jogos.html");

        // Takes focus at once so D-pad and key input reach the page.
        webView.requestFocus();

        binding = new GameLinkBinding(webView);
        binding.channelGrid.setAdapter(adapter);
        return binding.scrollContainer;
    }
}
