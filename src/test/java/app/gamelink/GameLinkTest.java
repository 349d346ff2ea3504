/*
 * The GameLink jobs as MainActivity joins them: the games page, opening a game's channel from the
 * page's bridge, and the player.
 */
package app.gamelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import app.AppLauncher;

import io.realm.x_2;

import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.pages.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.PlayerSettings;

@RunWith(RobolectricTestRunner.class)
public class GameLinkTest {
    /**
     * Kept so tests can drive later lifecycle steps, such as the pause and resume cycle in the
     * first test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView page;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The page is found by walking the window's view tree, so the layout may change as long as
        // it holds one WebView.
        page = AppLauncher.findPage(activity.getWindow().getDecorView());
    }

    @Test
    public void startShowsTheGamesPageWithItsBridge() {
        assertEquals("file:///android_asset/jogos.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("Android") instanceof GameLinkJsBridge);

        // Back walks the page history first, and only then reaches the activity.
        shadowOf(page).setCanGoBack(true);
        // With history available, back is consumed and the page goes back once.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The count stays at 1, so back was passed on to the activity instead.
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        // A full stop-and-restart cycle must reload the page exactly once.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    private String openGame(String json) {
        ((GameLinkJsBridge) shadowOf(page).getJavascriptInterface("Android")).openGame(json);
        // Idled so any work the bridge posts to the main looper has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means no player was started. The error tests rely on this.
        if (next == null) return null;
        assertEquals(GameLinkPlayerActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void choosingAGameOpensThePlayerWithItsUrl() {
        activity.getSharedPreferences("player_settings", Context.MODE_PRIVATE).edit()
                .putString("server_url", "http://127.0.0.1:8080").putString("username", "u")
                .putString("password", "p").apply();
        EPGChannel channel = new EPGChannel();
        channel.name = "Canal 1";
        // Stored so that a game naming only "Canal 1" can be resolved to stream 7.
        channel.stream_id = "7";
        ((x_2) PlayerSettings.getInstance(activity).realm).insert(channel);

        // A url of " undefined ", padded with spaces, is not used; the channel's link is.
        assertEquals("http://a/1.m3u8", openGame("{\"canais\":[{\"url\":\" undefined \",\"link\":\"http://a/1.m3u8\"}]}"));
        // With no channels the game's source is opened.
        assertEquals("http://b", openGame("{\"canais\":[],\"source\":\"http://b\"}"));
        // A streamId is turned into server/live/username/password/id.ts from the saved player
        // settings, giving 42 here.
        assertEquals("http://127.0.0.1:8080/live/u/p/42.ts", openGame("{\"canais\":[{\"streamId\":\"42\"}]}"));
        // Only the name is given, so the stream id 7 comes from the stored channel with that name.
        assertEquals("http://127.0.0.1:8080/live/u/p/7.ts", openGame("{\"canais\":[{\"nome\":\"Canal 1\"}]}"));
    }

    @Test
    public void aGameWithoutChannelOrWithBadJsonShowsAnError() {
        // The name is unknown and stream_id is the text "null", so no player starts and the first
        // error toast is shown.
        assertNull(openGame("{\"canais\":[{\"nome\":\"Desconhecido\",\"stream_id\":\"null\"}]}"));
        assertEquals("Canal sem link ou stream_id.", ShadowToast.getTextOfLatestToast());
        // Malformed JSON gives the other, generic toast.
        assertNull(openGame("{canais"));
        assertEquals("Erro ao abrir jogo.", ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<GameLinkPlayerActivity> play(String url) {
        Intent intent = new Intent().putExtra("url", url);
        // setup() runs the player through create, start and resume with the url extra.
        return Robolectric.buildActivity(GameLinkPlayerActivity.class, intent).setup();
    }

    /** Runs the main looper until the overlay shows the text, or hides when text is null. */
    private static void awaitOverlay(GameLinkPlayerActivity player, String text) throws Exception {
        TextView message = (TextView) field(player, "loadingText");
        View overlay = (View) field(player, "loadingOverlay");
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds, because the player reports
        // state from other threads.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean shown = overlay.getVisibility() == View.VISIBLE;
            // A null text waits for the overlay to be hidden; otherwise it must be visible with
            // exactly that text.
            if (text == null ? !shown : shown && text.contentEquals(message.getText())) return;
            Thread.sleep(50);
        }
        throw new AssertionError("overlay: " + message.getText() + ", visibility " + overlay.getVisibility());
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so these fields must be
        // declared on GameLinkPlayerActivity.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void thePlayerPlaysTheStreamAndShowsItsState() throws Exception {
        CountDownLatch rest = new CountDownLatch(1);
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live", exchange -> {
            // A length of 0 sends an open-ended chunked body.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(new byte[100]);
                body.flush();
                // Blocks after the first 100 bytes until the latch opens, so the stream stays open
                // with no end in sight.
                rest.await();
                body.write(new byte[100]);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        server.start();
        try {
            ActivityController<GameLinkPlayerActivity> controller =
                    play("http://127.0.0.1:" + server.getAddress().getPort() + "/live/1.ts");
            // The overlay must hide once playback starts on the first chunk.
            awaitOverlay(controller.get(), null);
            // Paused, the player reads no further, so the end of the stream is not reached.
            controller.pause();
            rest.countDown();
            // Gives a reader time to reach the end of the stream if it were still reading; the
            // overlay must stay hidden.
            Thread.sleep(300);
            awaitOverlay(controller.get(), null);
            controller.stop().destroy();
            // Destroying the activity must clear its player field.
            assertNull(field(controller.get(), "player"));
        } finally {
            server.stop(0);
        }

        File stream = File.createTempFile("stream", ".ts");
        // A local file of 1000 zero bytes must end with the first overlay message.
        Files.write(stream.toPath(), new byte[1000]);
        awaitOverlay(play(Uri.fromFile(stream).toString()).get(), "Transmissão finalizada ou indisponível.");
        // Port 1 is expected to refuse the connection, which must lead to the open-failure
        // message.
        awaitOverlay(play("http://127.0.0.1:1/live/1.ts").get(), "Não foi possível abrir este canal. Tente outro link.");
    }

    @Test
    public void thePlayerWithoutUrlCloses() {
        // An empty url must show a toast and finish the activity at once.
        GameLinkPlayerActivity player = play("").get();
        assertEquals("Canal sem link.", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
