/*
 * Binds one row through each host (kinds 0 to 11 and the default season row), moves focus in and
 * out, and checks the row's look and what the host's listener received.
 */
package app.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import adapters.CatchUpHost;
import adapters.CategoryHost;
import adapters.CategoryListHost;
import adapters.ContentPresenter;
import adapters.EpisodePresenter;
import app.gamelink.R;
import callbacks.ChannelListener;
import callbacks.ItemListener;
import content.ContentListener;
import details.EpisodeListener;
import iptvsmart.fourk.models.BaseModel;
import iptvsmart.fourk.models.CastModel;
import iptvsmart.fourk.models.CatchUpEpg;
import iptvsmart.fourk.models.CategoryModel;
import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.models.EpisodeModel;
import iptvsmart.fourk.models.MovieModel;
import iptvsmart.fourk.models.Season;
import iptvsmart.fourk.models.SeriesModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import presenters.ChannelPresenter;
import recycler.AdapterHost;
import rows.FocusCallbackHost;

@RunWith(RobolectricTestRunner.class)
public class ItemFocusListenerTest {
    /**
     * The framework's transparent color resource id. background() reports resource ids, so hosts
     * whose resting background is this color are checked against it.
     */
    static final int TRANSPARENT = android.R.color.transparent;

    /** Records the last report of any of the listener kinds. */
    static class Recorder implements ItemListener, EpisodeListener, ContentListener, ChannelListener {
        /**
         * Arguments of the most recent report, in call order. The check clears it to null, so null
         * afterwards means nothing was reported since the reset.
         */
        List<Object> got;

        /**
         * Each overload stores its arguments through Arrays.asList in the order received, so the
         * check compares argument order as well as values.
         */
        public void onItemFocused(Object a, Object b, Object c) { got = Arrays.asList(a, b, c); }
        public void onItemFocused(BaseModel a, Integer b, Boolean c) { got = Arrays.asList(a, b, c); }
        /**
         * The only four-argument report. This is why the ChannelPresenter(rec, false) case lists
         * four expected values.
         */
        public void onChannelFocused(EPGChannel a, Integer b, Boolean c, Boolean d) { got = Arrays.asList(a, b, c, d); }
    }

    /**
     * Shared by every host in the test, so each check resets got before it acts.
     */
    final Recorder rec = new Recorder();
    /**
     * Filled in call order by row0's two callbacks, which is what the assertion after row0's check
     * relies on.
     */
    final List<String> edges = new ArrayList<>();
    /**
     * Parent passed to every getView call; the rows are never attached to it.
     */
    final ViewGroup parent = new ListView(RuntimeEnvironment.getApplication());

    @Test
    public void everyKindRestylesOnFocusAndReportsOnlyOnGain() {
        FocusItem focusItem = new FocusItem();
        BaseModel poster = new MovieModel();
        CastModel cast = new CastModel();
        EpisodeModel episode = new EpisodeModel();
        CatchUpEpg programme = new CatchUpEpg();
        CategoryModel category = new CategoryModel();
        EPGChannel channel = new EPGChannel();
        SeriesModel series = new SeriesModel();
        MovieModel movie = new MovieModel();
        Season season = new Season();
        // Built with kind 0, the recorder and two callbacks. Each callback logs its boolean
        // argument under its own label.
        FocusCallbackHost row0 = new FocusCallbackHost(0, rec,
                b -> { edges.add("column " + b); return Unit.INSTANCE; },
                b -> { edges.add("row " + b); return Unit.INSTANCE; });

        // host, model, resting scale, focused and resting background (0: none), title selected, report
        check(new FocusAdapter(rec), focusItem, 0.95f, R.drawable.row_focused, R.drawable.category_resting, true, 1, focusItem, false);
        // Here the report order is position, focus flag, model. The first check expects position,
        // model, flag, so each host fixes its own order.
        check(row0, poster, 0.95f, 0, 0, false, 1, false, poster);
        // Gain produces "column false" then "row true"; loss produces "column false" then "row
        // false". Only the row callback follows the focus flag.
        assertEquals(Arrays.asList("column false", "row true", "column false", "row false"), edges);
        check(new ContentPresenter(rec, 2), cast, 0.9f, R.drawable.card_focused, R.color.row_resting, false, cast, 1, false);
        check(new EpisodePresenter(rec, 3), episode, 1f, R.drawable.frame_focused, R.drawable.frame_resting, true, episode, 1, false);
        check(new EpisodePresenter(rec, 4), episode, 1f, R.drawable.frame_focused, R.drawable.frame_resting, false, episode, 1, false);
        check(new CatchUpHost(rec), programme, 1f, 0, 0, true, programme, 1, false);
        check(new CategoryListHost(rec), category, 1f, R.drawable.row_focused, TRANSPARENT, true, category, 1, false);
        // Four expected values, because this presenter reports through onChannelFocused.
        check(new ChannelPresenter(rec, false), channel, 1f, R.drawable.row_focused, TRANSPARENT, true, channel, 1, false, false);
        check(new ContentPresenter(rec, 8), channel, 0.95f, 0, R.drawable.category_resting, true, channel, 1, false);
        check(new ContentPresenter(rec, 9), series, 0.95f, R.drawable.frame_focused, R.drawable.frame_resting, true, series, 1, false);
        check(new CategoryHost(rec), category, 1f, R.drawable.row_focused, TRANSPARENT, false, category, 1, false);
        check(new ContentPresenter(rec, 11), movie, 0.95f, R.drawable.frame_focused, R.drawable.frame_resting, true, movie, 1, false);
        // A Season is bound through a ChannelPresenter built with true, and that host gets
        // color-resource backgrounds instead of drawables.
        check(new ChannelPresenter(rec, true), season, 1f, R.color.row_focused, R.color.row_resting, false, season, 1, false);
    }

    /** Binds the model at position 1 through host, then moves focus onto the row and off it. */
    void check(AdapterHost host, Object model, float restScale, int focusedBg, int restBg, boolean titled, Object... report) {
        // Prefixed to every assertion message, so a failure names the host class and model class.
        String kind = host.getClass().getSimpleName() + " " + model.getClass().getSimpleName();
        // The list holds the model twice so that position 1 exists. A reported position of 1 then
        // can't be mistaken for an int default of 0.
        host.update(-1, Arrays.asList(model, model));
        View row = host.getView(1, null, parent);
        // The title is the row itself when the row is a TextView, and otherwise the group's first
        // child. A null child is allowed by the null checks below.
        TextView title = (TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0));
        // Clears anything reported while binding, so only the focus change counts.
        rec.got = null;

        // The row's own listener is called directly, so the row does not need to be focusable or
        // attached.
        row.getOnFocusChangeListener().onFocusChange(row, true);
        // Focused scale must be exactly 1 for every kind, with a delta of 0.
        assertEquals(kind, 1f, row.getScaleX(), 0f);
        assertEquals(kind, focusedBg, background(row));
        assertEquals(kind, titled, title != null && title.isSelected());
        // On gain the whole report must match, including order and the Boolean flag.
        assertEquals(kind, Arrays.asList(report), rec.got);

        rec.got = null;
        row.getOnFocusChangeListener().onFocusChange(row, false);
        // Only the Y scale is checked on loss, against the per-kind resting value, for example
        // 0.95 for posters and 1 for list rows.
        assertEquals(kind, restScale, row.getScaleY(), 0f);
        assertEquals(kind, restBg, background(row));
        assertEquals(kind, false, title != null && title.isSelected());
        // Losing focus must not report anything.
        assertNull(kind, rec.got);
    }

    static int background(View view) {
        // 0 stands for no background. Otherwise it is the resource id Robolectric recorded when
        // the drawable was created, so color and drawable resources compare alike.
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
