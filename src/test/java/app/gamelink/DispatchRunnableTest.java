/*
 * Every DispatchRunnable kind, run by the project's own classes or on library targets.
 */
package app.gamelink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.activity.l_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.d_2;
import androidx.fragment.app.L_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.m_2;
import androidx.leanback.widget.F_2;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.p_2;
import androidx.leanback.widget.picker.DatePicker;
import androidx.media3.common.Player;
import client.ApiClient;
import com.bumptech.glide.k_2;
import com.google.android.material.textfield.TextInputLayout;
import drag.DragController;
import holder.TaskHolder;
import io.realm.v_2;
import iptvsmart.fourk.pages.ProgressPlayerActivity;
import iptvsmart.fourk.pages.catchup.CatchUpPlayerActivity;
import iptvsmart.fourk.pages.movie.MovieMobilePlayerActivity;
import iptvsmart.fourk.pages.movie.MoviePlayerActivity;
import iptvsmart.fourk.pages.series.SeriesMobilePlayerActivity;
import iptvsmart.fourk.pages.series.SeriesPlayerActivity;
import menu.DropDownList;
import menu.OverflowPresenter;
import picker.ColumnRange;
import references.ReferenceCleaner;
import scheduler.ScheduledTask;
import scheduler.TaskScheduler;
import scheduler.WorkQueue;
import scrolling.AutoScrollFragment;
import support.ClientCallback;
import support.ListAutoScroller;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Lets the tests move the paused main looper's clock and run posted work on demand.
     */
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    /**
     * Runs the dispatch synchronously on the test thread, so effects can be asserted right after
     * the call.
     */
    private static void run(int kind, Object target) {
        new DispatchRunnable(kind, target).run();
    }

    @Test
    public void scrollCycleRepeatsWhileShown() {
        // Both fragment types are expected to behave the same way, and they share one activity
        // container.
        for (Fragment fragment : List.of(new GameLinkFragment(), new AutoScrollFragment())) {
            activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            ScrollView container = (ScrollView) fragment.getView();
            ViewGroup content = (ViewGroup) container.getChildAt(0);
            // The 3000-pixel child makes the content taller than the ScrollView, so there is room
            // to scroll.
            content.addView(new View(activity), ViewGroup.LayoutParams.MATCH_PARENT, 3000);
            // 4.5 seconds lets the first cycle finish. The scroll is then put back to the top to
            // test the repeat.
            mainLooper.idleFor(Duration.ofMillis(4500));
            container.scrollTo(0, 0);
            // The cycle reposted at 5 s scrolls down again.
            mainLooper.idleFor(Duration.ofMillis(4600));
            // The expected position is the maximum scroll: content height minus container height.
            assertEquals(content.getHeight() - container.getHeight(), container.getScrollY());
        }
    }

    @Test
    public void playerScreensRefreshProgressUntilNearlyDone() {
        // With a duration of 100,000 ms and a position of 99,000 ms, the texts must read 1:39 and
        // 1:40 and the bar 99 (99,000 × 100 / 100,000).
        Player player = new Player() {
            @Override
            public long getDuration() {
                return 100_000;
            }

            @Override
            public long getCurrentPosition() {
                return 99_000;
            }
        };
        for (Class<? extends ProgressPlayerActivity> type : List.of(CatchUpPlayerActivity.class,
                MovieMobilePlayerActivity.class, MoviePlayerActivity.class,
                SeriesMobilePlayerActivity.class, SeriesPlayerActivity.class)) {
            // Only created, so the test drives progressRunnable itself.
            ProgressPlayerActivity screen = Robolectric.buildActivity(type).create().get();
            screen.player = player;
            screen.progressRunnable.run();
            assertEquals("1:39 1:40 99", screen.positionText.getText() + " " + screen.durationText.getText()
                    + " " + screen.progressBar.getProgress());
            // At 99 percent the runnable does not repost itself.
            assertFalse(screen.progressHandler.hasCallbacks(screen.progressRunnable));
            // A failure (here a missing view) resets the bar; polling goes on.
            screen.positionText = null;
            // With positionText null the update fails. The bar must fall back to 0 and the
            // runnable must be queued again.
            screen.progressRunnable.run();
            assertEquals(0, screen.progressBar.getProgress());
            assertTrue(screen.progressHandler.hasCallbacks(screen.progressRunnable));
        }
    }

    @Test
    public void heldTaskRunsInTheBackgroundThenTellsItsListener() {
        // Single-element arrays let the lambdas hand results back to the test.
        int[] priority = new int[1];
        boolean[] told = new boolean[1];
        // Runnable::run executes the task inline on the test thread. The priority read therefore
        // shows the task lowered its own thread to background priority.
        new TaskHolder(new v_2(() -> priority[0] = Process.getThreadPriority(0), () -> told[0] = true))
                .start(Runnable::run);
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);
        // The listener is told only after the main looper runs, so that call is posted there.
        mainLooper.idle();
        assertTrue(told[0]);
    }

    @Test
    public void schedulerThreadHandsItsWorkOnAfterAFailure() throws Exception {
        int[] priority = new int[1];
        CountDownLatch ran = new CountDownLatch(1);
        // The first task throws. The second task, scheduled after it, must still run on a
        // background-priority thread.
        TaskScheduler scheduler = new TaskScheduler(1);
        scheduler.schedule(new ScheduledTask("fails", () -> {
            throw new IllegalStateException("task failed");
        }), new WorkQueue("sync"));
        scheduler.schedule(new ScheduledTask("next", () -> {
            priority[0] = Process.getThreadPriority(0);
            ran.countDown();
        }), new WorkQueue("sync"));
        // Waits at most 5 seconds rather than blocking forever if the second task never runs.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority[0]);
        var executor = scheduler.backend.executor;
        // Shutting down and awaiting termination fixes the completed-task count before it is read.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // Two scheduled workers plus the handoff.
        assertEquals(3, executor.getCompletedTaskCount());
    }

    @Test
    public void cleanerReleasesAnEnqueuedReference() throws Exception {
        CountDownLatch released = new CountDownLatch(1);
        // Enqueuing the reference by hand triggers the release action without waiting for garbage
        // collection.
        new ReferenceCleaner().track(new Object(), released::countDown).enqueue();
        assertTrue(released.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void autoScrollerScrollsUntilTheListEnds() {
        ListView list = new ListView(activity);
        // 20 rows make the list taller than the window, which the canScrollList check confirms
        // before scrolling starts.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(20, "item")));
        activity.setContentView(list);
        mainLooper.idle();
        assertTrue(list.canScrollList(1));
        ListAutoScroller scroller = new ListAutoScroller(list, 5F);
        scroller.start();
        mainLooper.idleFor(Duration.ofSeconds(2));
        // After two simulated seconds the scroller must have stopped and the list must be at its
        // end.
        assertFalse(scroller.running || list.canScrollList(1));
    }

    @Test
    public void mainLooperKindsRunOnTheNextLoopTurn() {
        ApiClient client = new ApiClient();
        List<String> sent = new ArrayList<>();
        // Nothing sent or changed below is asserted until mainLooper.idle(), because each of these
        // effects runs only on that later looper turn.
        client.connection.send(() -> sent.add("first"));
        new ClientCallback(client.connection).onSignedOut();
        DragController drag = new DragController();
        // The drag is put in DRAGGING first, so the later IDLE state comes from endDrag's posted
        // work.
        drag.setState(DragController.DRAGGING);
        drag.endDrag();
        DropDownList list = new DropDownList(activity);
        StateListDrawable background = new StateListDrawable();
        list.setBackground(background);
        activity.setContentView(list);
        // The hover exit is sent, and then setPressed changes the drawable state. After the looper
        // runs, the background must carry the list's current state.
        list.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0));
        list.setPressed(true);

        mainLooper.idle();
        assertEquals(List.of("first"), sent);
        // The expected reason includes the client's fully qualified class name.
        assertEquals("client.ApiClient disconnecting because it was signed out.", client.disconnectReason);
        assertEquals(DragController.IDLE, drag.state);
        assertArrayEquals(list.getDrawableState(), background.getState());
    }

    @Test
    public void replyToACallbackThrowsAsWritten() {
        // Pins the current behavior: a reply on a fresh ApiCallback throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new ApiCallback().onReply(() -> { }));
    }

    @Test
    public void oneCallKindsReachTheirTargets() {
        List<Object> seen = new ArrayList<>();
        TextInputLayout layout = new TextInputLayout(activity);
        // Clicks on layout.p.t are recorded, so kind 10 must deliver exactly that view.
        layout.p.t.setOnClickListener(seen::add);
        run(10, layout);
        m_2 dialogFragment = new m_2();
        dialogFragment.s0 = new Dialog(activity);
        // Kind 16 must hand the fragment's s0 dialog to k0, giving the second entry in seen.
        dialogFragment.k0 = seen::add;
        run(16, dialogFragment);
        assertEquals(List.of(layout.p.t, dialogFragment.s0), seen);

        FrameLayout container = new FrameLayout(activity);
        View child = new View(activity);
        container.addView(child);
        // startViewTransition before removeView keeps the child held as a transitioning view. Kind
        // 15 must finish the detach and mark the effect completed.
        container.startViewTransition(child);
        container.removeView(child);
        e_2 transition = new e_2(container, child, new e_2.Effect());
        run(15, transition);
        assertTrue(child.getParent() == null && transition.d.completed);

        // layout() clears the child's pending layout request, so the true result after kind 18
        // shows a fresh request.
        child.layout(0, 0, 10, 10);
        run(18, new p_2(child));
        assertTrue(child.isLayoutRequested());

        FragmentManager fragments = activity.getFragmentManager();
        // commit() leaves the transaction pending. The tag is found only because kind 17 executes
        // it.
        fragments.beginTransaction().add(new Fragment(), "pending").commit();
        run(17, new L_2(fragments));
        assertNotNull(fragments.findFragmentByTag("pending"));

        SearchBar bar = new SearchBar(activity);
        run(19, new F_2(bar));
        // Kind 19 must set bar.w and give focus to bar.o.
        assertTrue(bar.w && bar.o.isFocused());

        k_2 requests = new k_2(new k_2.Lifecycle());
        run(23, requests);
        assertEquals(List.of(requests), requests.p.managers);

        SearchView.SearchAutoComplete field = new SearchView.SearchAutoComplete(activity);
        // s starts true, and kind 26 must show the soft keyboard and clear it.
        field.s = true;
        run(26, field);
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertFalse(field.s);

        Toolbar toolbar = new Toolbar(activity);
        // The first run has no b set and must not throw. The second, with an OverflowPresenter,
        // must open a popup menu.
        run(27, toolbar);
        toolbar.b = new ActionMenuView(activity);
        toolbar.b.G = new OverflowPresenter(toolbar.b);
        run(27, toolbar);
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void datePickerColumnsFollowTheBoundsAndSelectTheDate() {
        DatePicker picker = new DatePicker(activity);
        // With L on 10 March, M on 20 December and N on 15 March, the day column must run from 10
        // to 31 and hold 15. The selected position 5 is 15 − 10.
        picker.L.set(2020, Calendar.MARCH, 10);
        picker.M.set(2020, Calendar.DECEMBER, 20);
        picker.N.set(2020, Calendar.MARCH, 15);
        int[] selected = new int[1];
        // Replaces the grid at index H with one that records the position the picker selects
        // instead of scrolling to it.
        picker.o.set(picker.H, new VerticalGridView(activity) {
            @Override
            public void setSelectedPosition(int position) {
                selected[0] = position;
            }
        });
        run(12, picker);
        ColumnRange day = picker.p.get(picker.H);
        assertEquals(Calendar.DECEMBER, picker.p.get(picker.G).maxValue);
        assertEquals(List.of(10, 31, 15, 5), List.of(day.minValue, day.maxValue, day.value, selected[0]));
    }

    /**
     * Throws whatever failure is set, so kind 13 can be fed each exception in turn.
     */
    public static class FailingActivity extends l_2 {
        RuntimeException failure;

        @Override
        public void onBackPressed() {
            throw failure;
        }
    }

    @Test
    public void backPressSwallowsOnlyTheTwoKnownFailures() {
        // Built directly rather than through Robolectric, because it only serves as a target for
        // the back press.
        FailingActivity failing = new FailingActivity();
        failing.failure = new IllegalStateException("Can not perform this action after onSaveInstanceState");
        run(13, failing);
        failing.failure = new NullPointerException("Attempt to invoke virtual method 'android.os.Handler "
                + "android.app.FragmentHostCallback.getHandler()' on a null object reference");
        run(13, failing);
        // The same types with other messages propagate. This one is only a prefix of the accepted
        // message, so matching goes by the message as well as the type.
        failing.failure = new IllegalStateException("Can not perform this action");
        assertThrows(IllegalStateException.class, () -> run(13, failing));
        failing.failure = new NullPointerException("other");
        assertThrows(NullPointerException.class, () -> run(13, failing));
    }

    @Test
    public void bindingWaitsWhileDetachedAndRunsOnceAttached() {
        int[] executions = new int[1];
        // G always answers true, and F counts how often it runs.
        d_2 binding = new d_2(new View(activity)) {
            @Override
            public boolean G() {
                return true;
            }

            @Override
            public void F() {
                executions[0]++;
            }
        };
        // Two runs while the view is detached, then attaching and idling, must lead to F running
        // once and c ending false.
        run(14, binding);
        run(14, binding);
        activity.setContentView(binding.d);
        mainLooper.idle();
        assertEquals(1, executions[0]);
        assertFalse(binding.c);
    }
}
