/*
 * Each role of ResourceHolder, built through the constructor its callers use.
 */
package app.gamelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodecList;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sun.net.httpserver.HttpServer;

import extractor.StreamExtractorInput;

import holders.BitmapHolder;

import io.realm.x_2;

import iptvsmart.fourk.models.CategoryModel;
import iptvsmart.fourk.models.DataRequestBody;
import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.models.MovieModel;
import iptvsmart.fourk.models.SeriesModel;

import java.io.ByteArrayInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import network.DataCallbackHost;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import prefs.PlayerSettings;

import recycler.AdapterHost;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;

import screens.ItemPresenter;

import series.SeriesFragment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHolderTest {

    /**
     * A single GET on the server root. The test's converter turns the body into a DataRequestBody.
     */
    interface DataApi {
        @GET("/")
        Call<DataRequestBody> data();
    }

    @Test
    public void pinPromptOnEachScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryModel secondCategory = new CategoryModel();
        EPGChannel channel = new EPGChannel();
        SeriesModel series = new SeriesModel();
        MovieModel movie = new MovieModel();
        // The chained assignment sets all four ids to "20"; the first CategoryModel keeps its
        // default.
        secondCategory.category_id = channel.category_id = series.category_id = movie.category_id = "20";
        for (Object model : new Object[] {new CategoryModel(), secondCategory, channel, series, movie}) {
            ((x_2) PlayerSettings.getInstance(activity).realm).insert(model);
        }
        GameLinkFragment gameLink = new GameLinkFragment();
        SeriesFragment seriesScreen = new SeriesFragment();
        ItemPresenter movies = new ItemPresenter();
        // Each row holds the screen, the second constructor argument for its prompt, and the list
        // the prompt must refill.
        Object[][] screens = {
            {gameLink, 0, gameLink.adapter},
            {seriesScreen, 2, seriesScreen.adapter},
            {movies, 5, movies.playbackController}};

        seriesScreen.focusIndex = 3;
        for (Object[] screen : screens) {
            activity.getFragmentManager().beginTransaction().add((Fragment) screen[0], null).commitNow();
            AdapterHost list = (AdapterHost) screen[2];
            // Starting at 0 shows that accepting the pin resets the selection to -1.
            list.selectedPosition = 0;
            ResourceHolder prompt = new ResourceHolder(1, (int) screen[1], screen[0]);
            prompt.onPinIncorrect();
            assertEquals(activity.getString(R.string.pin_incorrect), ShadowToast.getTextOfLatestToast());
            prompt.onPinEmpty();
            assertEquals(activity.getString(R.string.put_pin_code), ShadowToast.getTextOfLatestToast());
            // Before the pin is accepted the list is empty; afterwards it holds one entry.
            assertEquals(0, list.getCount());
            prompt.onPinAccepted();
            assertEquals(1, list.getCount());
            assertEquals(-1, list.selectedPosition);
        }
        // Only the series screen had a focus index set beforehand, at 3, and it must end at 0.
        assertEquals(0, seriesScreen.focusIndex);
    }

    @Test
    public void codecListSheetActionJpegTranscodeLongArrayCursorAndVarint() {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("raw.decoder").build());
        // Only the one codec registered above is expected in the listing.
        ResourceHolder codecs = new ResourceHolder(MediaCodecList.ALL_CODECS, 0, null);
        assertEquals(1, codecs.getCodecCount());
        assertEquals("raw.decoder", codecs.getCodecInfoAt(0).getName());

        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // perform(null) must return true and set the sheet's state to 3, the first constructor
        // argument.
        assertTrue(new ResourceHolder(3, 0, sheet).perform(null));
        assertEquals(3, sheet.state);

        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A 4×4 bitmap must come back as JPEG bytes that decode to width 4, and the source bitmap
        // must be recycled.
        byte[] jpeg = (byte[]) new ResourceHolder(0, (byte) 0).transcode(new BitmapHolder(bitmap), null).get();
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        assertTrue(bitmap.isRecycled());

        ResourceHolder longs = new ResourceHolder(1);
        longs.appendLong(1);
        longs.appendLong(2);
        // The payload length equals the number of values appended: 2 here, then 5 after three
        // more.
        assertEquals(2, ((long[]) longs.payload).length);
        longs.appendAll(new long[] {3, 4, 5});
        assertEquals(5, ((long[]) longs.payload).length);
        assertEquals(5, longs.getLong(4));
        // Index 5 is past the five stored values, so it must throw.
        assertThrows(IndexOutOfBoundsException.class, () -> longs.getLong(5));

        ResourceHolder cursor = new ResourceHolder(new ArrayList<>(List.of("a", "b")));
        assertTrue(cursor.hasNext());
        // With number equal to the list size of 2, the cursor has nothing left.
        cursor.number = 2;
        assertFalse(cursor.hasNext());

        ResourceHolder reader = new ResourceHolder(6, (byte) 0);
        StreamExtractorInput input = new StreamExtractorInput(new ByteArrayInputStream(new byte[] {0x41, 0x02, 0x08, -1, -1, -1, -1, 0}));
        // Three reads from one input must give 258, 0xFFFFFFFF and Long.MIN_VALUE, so each read
        // continues where the last one stopped.
        assertEquals(258, reader.readVarLong(input));
        assertEquals(0xFFFFFFFFL, reader.readVarLong(input));
        assertEquals(Long.MIN_VALUE, reader.readVarLong(input));
    }

    @Test
    public void retrofitCallbackDeliversBodyOrNullWithTheTag() throws Exception {
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Replies with exactly five bytes, matching the declared length.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("games".getBytes());
            exchange.close();
        });
        server.start();
        DataApi api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .callbackExecutor(Runnable::run).addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        return body -> new DataRequestBody(body.string());
                    }
                }).build().create(DataApi.class);
        var results = new LinkedBlockingQueue<String>();
        // Joins the body text, or null, with the tag so each outcome is one string to compare.
        DataCallbackHost host = (body, tag) -> results.add((body == null ? null : body.text) + " " + tag);

        // The first constructor argument is the tag the host receives, 7 here.
        api.data().enqueue(new ResourceHolder(7, 0, host));
        assertEquals("games 7", results.poll(10, TimeUnit.SECONDS));
        server.stop(0);
        // The server is stopped, so the call fails and the host must get a null body with tag 8.
        api.data().enqueue(new ResourceHolder(8, 0, host));
        assertEquals("null 8", results.poll(10, TimeUnit.SECONDS));
    }
}
