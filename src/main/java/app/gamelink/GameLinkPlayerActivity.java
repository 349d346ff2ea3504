/*
 * Plays a single stream URL, passed as the "url" intent extra, in a full-screen player. onCreate
 * builds the whole view tree in code: a PlayerView with a centred loading overlay on top. It then
 * either closes the screen with a toast when the URL is missing or empty, or starts playback.
 * playInternal builds an ExoPlayer whose data sources come from the saved player settings, and
 * releaseInternal tears it down on destroy. The player field is null before playback starts and
 * after release, and every lifecycle method checks for that.
 */
package app.gamelink;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import base.BaseActivity;

import media.MimeTypeResolver;

import playback.PlayerEventListener;

import prefs.PlayerSettings;

import streaming.PlayerFactory;

public class GameLinkPlayerActivity extends BaseActivity {

    private ExoPlayer player;
    private PlayerView playerView;
    private View loadingOverlay;
    private TextView loadingText;
    private String streamUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar and keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        playerView = new PlayerView(this);
        playerView.setUseController(true);
        // The buffering spinner is shown whenever the player buffers, whether or not playback is
        // requested.
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);

        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        root.addView(playerView, playerParams);

        LinearLayout overlay = new LinearLayout(this);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        // A translucent black backing keeps the loading text readable over video. The padding here
        // and the 80 by 80 progress bar are in raw pixels, not dp.
        overlay.setBackgroundColor(0xCC000000);
        overlay.setPadding(40, 40, 40, 40);
        loadingOverlay = overlay;

        ProgressBar bar = new ProgressBar(this);
        bar.setIndeterminate(true);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(80, 80);
        barParams.setMargins(0, 0, 0, 20);
        overlay.addView(bar, barParams);

        loadingText = new TextView(this);
        loadingText.setText("Carregando canal...");
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(16);
        loadingText.setGravity(Gravity.CENTER);
        overlay.addView(loadingText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView sub = new TextView(this);
        sub.setText("Aguarde, conectando ao servidor do jogo");
        sub.setTextColor(Color.WHITE);
        sub.setTextSize(13);
        sub.setGravity(Gravity.CENTER);
        overlay.addView(sub, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The overlay wraps its content and is centred, so video stays visible around it. It is
        // added after the PlayerView, so it draws on top.
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        overlayParams.gravity = Gravity.CENTER;
        root.addView(overlay, overlayParams);

        setContentView(root);

        streamUrl = getIntent().getStringExtra("url");

        // A null or empty extra ends the activity before any player exists, so releaseInternal
        // later finds player null and does nothing.
        if (TextUtils.isEmpty(streamUrl)) {
            Toast.makeText(this, "Canal sem link.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        playInternal();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused, not released, so it keeps its state and buffer until onDestroy.
        if (player != null) player.pause();
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, while the activity is still intact.
        releaseInternal();
        super.onDestroy();
    }

    private void playInternal() {

        Uri uri = Uri.parse(streamUrl);

        // The MIME type comes from the content type inferred from the URI and is set explicitly on
        // the media item, so source selection relies on that inference.
        String mimeType = MimeTypeResolver.mimeTypeForContentType(MimeTypeResolver.inferContentType(uri));

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                .setUri(uri)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("GameLink TV").build());

        mediaItemBuilder.setMimeType(mimeType);

        MediaItem mediaItem = mediaItemBuilder.build();

        // Text tracks are disabled so that no subtitle track is selected.
        TrackSelectionParameters disableTextTracks =
                new TrackSelectionParameters.Builder(this).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build();

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        PlayerSettings settings = PlayerSettings.getInstance(this);
        // Media loading uses the data source factory built from the stream settings, while the
        // event listener gets a separate HTTP factory built from the same settings.
        DataSource.Factory baseDataSourceFactory =
                PlayerFactory.createDataSourceFactory(this, settings.getStreamConfig());
        PlayerEventListener listener = new PlayerEventListener();
        listener.httpDataSourceFactory =
                PlayerFactory.createHttpDataSourceFactory(this, settings.getStreamConfig());
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this);
        mediaSourceFactory.setDataSourceFactory(baseDataSourceFactory);
        mediaSourceFactory.h(listener);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);

        player = playerBuilder
                .setRenderersFactory(PlayerFactory.createRenderersFactory(this, true))
                .build();
        player.setTrackSelectionParameters(disableTextTracks);
        // Passing true lets the player manage audio focus itself, using default attributes.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true);
        player.addListener(new PlayerStateListener(this));
        // Play-when-ready plus play() means playback starts as soon as prepare has buffered
        // enough, with no further call needed.
        player.setPlayWhenReady(true);

        playerView.setPlayer(player);

        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    private void releaseInternal() {
        // Only a live player is stopped and released. Nulling the field makes a second call a
        // no-op, and the view is detached so it does not keep a released player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;

            if (playerView != null) {
                playerView.setPlayer(null);
            }
        }
    }

    /**
     * Public so that code outside the activity can show or hide the overlay; both methods skip
     * views that are still null.
     */
    public void showLoading(String message) {
        if (loadingText != null) loadingText.setText(message);
        if (loadingOverlay != null) loadingOverlay.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingOverlay != null) loadingOverlay.setVisibility(View.GONE);
    }
}
