/*
 * Performs one of many small, unrelated jobs chosen by an integer kind, casting the one stored
 * target to whatever type that branch needs, so a single Runnable class can be posted to handlers,
 * views and executors. Several branches post this same instance again, which forms polling loops
 * (scroll animation, playback progress, list auto-scroll). Those loops run until the branch stops
 * reposting or the owner removes the callback. Two branches run endless or long worker loops on
 * the calling thread, and the rest make one call and return. A kind must be paired with a matching
 * target, or run fails with a ClassCastException.
 */
package app.gamelink;

import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.l_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.L_2;
import androidx.fragment.app.m_2;
import androidx.leanback.widget.F_2;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.p_2;
import androidx.leanback.widget.picker.DatePicker;
import androidx.media3.common.Player;

import api.ApiConnection;
import api.ApiRequest;

import client.ApiClient;

import com.bumptech.glide.k_2;
import com.google.android.material.textfield.TextInputLayout;

import drag.DragController;

import holder.TaskHolder;

import internal.Locks;

import io.realm.v_2;

import iptvsmart.fourk.pages.catchup.CatchUpPlayerActivity;
import iptvsmart.fourk.pages.movie.MovieMobilePlayerActivity;
import iptvsmart.fourk.pages.movie.MoviePlayerActivity;
import iptvsmart.fourk.pages.series.SeriesMobilePlayerActivity;
import iptvsmart.fourk.pages.series.SeriesPlayerActivity;

import java.util.ArrayList;
import java.util.logging.Level;

import listeners.ReattachListener;

import logging.TaskLog;

import menu.DropDownList;
import menu.OverflowPresenter;

import picker.ColumnRange;

import references.ReferenceCleaner;
import references.TrackedReference;

import scheduler.ScheduledTask;
import scheduler.TaskScheduler;
import scheduler.WorkQueue;

import scrolling.AutoScrollFragment;

import support.ClientCallback;
import support.ListAutoScroller;
import support.ScrollRamp;

import util.TimeFormat;

// Runnable that performs one of several actions, selected by kind, on its target.
public final class DispatchRunnable implements Runnable {
   /**
    * Picks the branch in run: 0 to 28 have their own cases, and any other value falls to the
    * default branch, which casts the target to v_2.
    */
   public final int kind;
   /**
    * Never reassigned, so every repeated run of a self-posting branch acts on the same object.
    */
   public final Object target;

   public DispatchRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public DispatchRunnable(ApiRequest request, ApiCallback callback) {
      this.kind = 22;
      this.target = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // Scroll the content to its bottom, then repeat.
            int[] scrollValues = new int[2];
            scrollValues[0] = 0;
            GameLinkFragment fragment = (GameLinkFragment) target;
            ViewGroup container = fragment.binding.scrollContainer;
            // The start value is fixed at 0 and the end is the first child's full height, so each
            // cycle snaps back to the top before scrolling down again; the container needs at
            // least one child, since getChildAt(0) gives null otherwise.
            scrollValues[1] = container.getChildAt(0).getHeight();
            ObjectAnimator animator = ObjectAnimator.ofInt(container, "scrollY", scrollValues);
            animator.setDuration(4000L);
            animator.start();
            // A 4000 ms animation reposted every 5000 ms leaves about one second at the bottom
            // before the next cycle; the loop stops only when something removes this runnable from
            // scrollHandler.
            fragment.scrollHandler.postDelayed(this, 5000L);
            return;
         }
         case 1: {
            // Refreshes the position text, duration text and progress bar once a second; kinds 5
            // to 8 repeat these steps for other player activities, so a change here usually
            // belongs in all five.
            CatchUpPlayerActivity activity = (CatchUpPlayerActivity) target;
            try {
               Player player = activity.player;
               // With no player yet, nothing is updated but the repost below still runs, so values
               // appear once a player is assigned.
               if (player != null) {
                  long duration = player.getDuration();
                  long currentPosition = activity.player.getCurrentPosition();
                  activity.positionText.setText(TimeFormat.format(currentPosition, false, false));
                  activity.durationText.setText(TimeFormat.format(duration, false, false));
                  int progress = TimeFormat.percent(currentPosition, duration);
                  activity.progressBar.setProgress(progress);
                  // Above 98 percent the loop ends: pending progressRunnable callbacks are removed
                  // and the branch returns before reposting, so restarting it needs a new post
                  // from elsewhere.
                  if (progress > 98) {
                     activity.progressHandler.removeCallbacks(activity.progressRunnable);
                     return;
                  }
               }
            } catch (Exception e) {
               // Any failure while reading the player or formatting resets the bar to 0 and falls
               // through to the repost, so an error never ends the polling.
               activity.progressBar.setProgress(0);
            }
            activity.progressHandler.postDelayed(this, 1000L);
            return;
         }
         case 2:
            // Drops the current thread to background priority before running the wrapped
            // Runnable; the lower priority stays on that thread afterwards.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            ((Runnable) target).run();
            return;
         case 3: {
            // Blocks on the reference queue and passes each enqueued TrackedReference to release;
            // this branch has no return, so it holds its thread for good.
            ReferenceCleaner cleaner = (ReferenceCleaner) target;
            while (true) {
               try {
                  while (true) {
                     cleaner.release((TrackedReference) cleaner.referenceQueue.remove());
                  }
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
               }
            }
         }
         case 4: {
            int[] scrollValues = new int[2];
            scrollValues[0] = 0;
            // Same scroll cycle as kind 0, driven by AutoScrollFragment's binding and
            // scrollHandler.
            AutoScrollFragment fragment = (AutoScrollFragment) target;
            ViewGroup container = fragment.binding.scrollContainer;
            scrollValues[1] = container.getChildAt(0).getHeight();
            ObjectAnimator animator = ObjectAnimator.ofInt(container, "scrollY", scrollValues);
            animator.setDuration(4000L);
            animator.start();
            fragment.scrollHandler.postDelayed(this, 5000L);
            return;
         }
         case 5: {
            // Same progress loop as kind 1, for MovieMobilePlayerActivity.
            MovieMobilePlayerActivity activity = (MovieMobilePlayerActivity) target;
            try {
               Player player = activity.player;
               if (player != null) {
                  long duration = player.getDuration();
                  long currentPosition = activity.player.getCurrentPosition();
                  activity.positionText.setText(TimeFormat.format(currentPosition, false, false));
                  activity.durationText.setText(TimeFormat.format(duration, false, false));
                  int progress = TimeFormat.percent(currentPosition, duration);
                  activity.progressBar.setProgress(progress);
                  if (progress > 98) {
                     activity.progressHandler.removeCallbacks(activity.progressRunnable);
                     return;
                  }
               }
            } catch (Exception e) {
               activity.progressBar.setProgress(0);
            }
            activity.progressHandler.postDelayed(this, 1000L);
            return;
         }
         case 6: {
            // Same progress loop as kind 1, for MoviePlayerActivity.
            MoviePlayerActivity activity = (MoviePlayerActivity) target;
            try {
               Player player = activity.player;
               if (player != null) {
                  long duration = player.getDuration();
                  long currentPosition = activity.player.getCurrentPosition();
                  activity.positionText.setText(TimeFormat.format(currentPosition, false, false));
                  activity.durationText.setText(TimeFormat.format(duration, false, false));
                  int progress = TimeFormat.percent(currentPosition, duration);
                  activity.progressBar.setProgress(progress);
                  if (progress > 98) {
                     activity.progressHandler.removeCallbacks(activity.progressRunnable);
                     return;
                  }
               }
            } catch (Exception e) {
               activity.progressBar.setProgress(0);
            }
            activity.progressHandler.postDelayed(this, 1000L);
            return;
         }
         case 7: {
            // Same progress loop as kind 1, for SeriesMobilePlayerActivity.
            SeriesMobilePlayerActivity activity = (SeriesMobilePlayerActivity) target;
            try {
               Player player = activity.player;
               if (player != null) {
                  long duration = player.getDuration();
                  long currentPosition = activity.player.getCurrentPosition();
                  activity.positionText.setText(TimeFormat.format(currentPosition, false, false));
                  activity.durationText.setText(TimeFormat.format(duration, false, false));
                  int progress = TimeFormat.percent(currentPosition, duration);
                  activity.progressBar.setProgress(progress);
                  if (progress > 98) {
                     activity.progressHandler.removeCallbacks(activity.progressRunnable);
                     return;
                  }
               }
            } catch (Exception e) {
               activity.progressBar.setProgress(0);
            }
            activity.progressHandler.postDelayed(this, 1000L);
            return;
         }
         case 8: {
            // Same progress loop as kind 1, for SeriesPlayerActivity.
            SeriesPlayerActivity activity = (SeriesPlayerActivity) target;
            try {
               Player player = activity.player;
               if (player != null) {
                  long duration = player.getDuration();
                  long currentPosition = activity.player.getCurrentPosition();
                  activity.positionText.setText(TimeFormat.format(currentPosition, false, false));
                  activity.durationText.setText(TimeFormat.format(duration, false, false));
                  int progress = TimeFormat.percent(currentPosition, duration);
                  activity.progressBar.setProgress(progress);
                  if (progress > 98) {
                     activity.progressHandler.removeCallbacks(activity.progressRunnable);
                     return;
                  }
               }
            } catch (Exception e) {
               activity.progressBar.setProgress(0);
            }
            activity.progressHandler.postDelayed(this, 1000L);
            return;
         }
         case 9: {
            // While running is set, scrolls the list a little each animation frame and reposts
            // with postOnAnimation; the step follows a ramp value sampled at each frame.
            ListAutoScroller scroller = (ListAutoScroller) target;
            if (scroller.running) {
               boolean needsReset = scroller.needsReset;
               ScrollRamp ramp = scroller.ramp;
               // A reset restarts the ramp clock: startTime and lastSampleTime become now,
               // stopTime -1 marks that no stop was requested, and stopValue is set to 0.5.
               if (needsReset) {
                  scroller.needsReset = false;
                  long now = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                  ramp.stopTime = -1L;
                  ramp.lastSampleTime = now;
                  ramp.stopValue = 0.5F;
               }
               // Stops once a requested stopTime plus rampDownDuration has passed, or when
               // shouldAnimate returns false; clearing running ends the loop because nothing is
               // reposted.
               if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                     || !scroller.shouldAnimate()) {
                  scroller.running = false;
               } else {
                  boolean needsCancel = scroller.needsCancel;
                  View view = scroller.targetView;
                  // needsCancel is consumed here, so only one cancel event goes out per request,
                  // and the event is recycled after the view handles it.
                  if (needsCancel) {
                     scroller.needsCancel = false;
                     long uptimeMillis = SystemClock.uptimeMillis();
                     // Cancel the touch gesture in progress on the target view.
                     MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                     view.onTouchEvent(event);
                     event.recycle();
                  }
                  // lastSampleTime is 0 only while the ramp was never started, so no elapsed time
                  // could be measured.
                  if (ramp.lastSampleTime == 0L) {
                     throw new RuntimeException("Cannot compute scroll delta before calling start()");
                  }
                  long currentTime = AnimationUtils.currentAnimationTimeMillis();
                  float value = ramp.valueAt(currentTime);
                  long elapsed = currentTime - ramp.lastSampleTime;
                  ramp.lastSampleTime = currentTime;
                  // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For
                  // example, 16 ms elapsed, v = 0.5 and targetDelta 2 give (int)(16 × 1 × 2) = 32
                  // pixels. The int cast truncates toward zero, so very short frames can move
                  // nothing.
                  int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetDelta);
                  scroller.list.scrollListBy(delta);
                  view.postOnAnimation(this);
               }
            }
            return;
         }
         case 10: {
            // Clicks the view reached through p.t, then calls jumpDrawablesToCurrentState so its
            // drawables show their new state at once, without transition animation.
            View endIcon = ((TextInputLayout) target).p.t;
            endIcon.performClick();
            endIcon.jumpDrawablesToCurrentState();
            return;
         }
         case 11:
            ((DragController) target).setState(DragController.IDLE);
            return;
         case 12: {
            // Recomputes each date column's minimum, maximum and value from the calendar fields of
            // N, clamped to the fields of L and M.
            DatePicker picker = (DatePicker) target;
            int[] columnIndices = new int[3];
            columnIndices[0] = picker.H;
            columnIndices[1] = picker.G;
            columnIndices[2] = picker.I;
            boolean atMinDate = true;
            boolean atMaxDate = true;

            // Columns are visited from position 2 down to 0. atMinDate stays true only while every
            // visited field of N equals L's. A column therefore takes its minimum from L only when
            // all earlier-visited columns sit on that bound, and from N's actual minimum
            // otherwise; the maximum follows the same rule with M. Example: if the first visited
            // field of N equals L's but is below M's, the next column's minimum comes from L and
            // its maximum from N's getActualMaximum.
            for (int position = 2; position >= 0; position--) {
               int columnIndex = columnIndices[position];
               if (columnIndex >= 0) {
                  int calendarField = DatePicker.P[position];
                  ArrayList columns = picker.p;
                  ColumnRange column;
                  if (columns == null) {
                     column = null;
                  } else {
                     column = (ColumnRange) columns.get(columnIndex);
                  }

                  boolean changed = false;
                  int limit;
                  if (atMinDate) {
                     limit = picker.L.get(calendarField);
                  } else {
                     limit = picker.N.getActualMinimum(calendarField);
                  }
                  if (limit != column.minValue) {
                     column.minValue = limit;
                     changed = true;
                  }

                  if (atMaxDate) {
                     limit = picker.M.get(calendarField);
                  } else {
                     limit = picker.N.getActualMaximum(calendarField);
                  }
                  if (limit != column.maxValue) {
                     column.maxValue = limit;
                     changed = true;
                  }

                  atMinDate &= picker.N.get(calendarField) == picker.L.get(calendarField);
                  atMaxDate &= picker.N.get(calendarField) == picker.M.get(calendarField);
                  // The column is written back through a only when one of its bounds changed.
                  if (changed) {
                     picker.a(columnIndices[position], column);
                  }

                  int index = columnIndices[position];
                  int value = picker.N.get(calendarField);
                  ColumnRange current = picker.p.get(index);
                  if (current.value != value) {
                     current.value = value;
                     VerticalGridView grid = picker.o.get(index);
                     if (grid != null) {
                        // The grid row is the value offset by the column minimum, for example
                        // value 15 with minValue 1 selects row 14; a column with no grid in o is
                        // skipped.
                        grid.setSelectedPosition(value - picker.p.get(index).minValue);
                     }
                  }
               }
            }
            return;
         }
         case 13:
            // Swallows only the two exceptions whose messages match exactly; any other
            // IllegalStateException or NullPointerException, including one with different wording,
            // is rethrown.
            try {
               l_2.i((l_2) target);
            } catch (IllegalStateException e) {
               if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                  throw e;
               }
            } catch (NullPointerException e) {
               if (!TextUtils.equals(e.getMessage(),
                     "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                  throw e;
               }
            }
            return;
         case 14: {
            androidx.databinding.d_2 dataBinding = (androidx.databinding.d_2) target;
            // The flag c is cleared while holding this runnable's own monitor.
            synchronized (this) {
               dataBinding.c = false;
            }
            // Drain the pending entries of the shared queue.
            while (androidx.databinding.d_2.j.poll() != null) {}
            // When the view in d is detached, the shared listener k is removed and then added
            // again, so it stays registered exactly once and the work waits for reattachment.
            if (!dataBinding.d.isAttachedToWindow()) {
               View root = dataBinding.d;
               ReattachListener listener = androidx.databinding.d_2.k;
               root.removeOnAttachStateChangeListener(listener);
               dataBinding.d.addOnAttachStateChangeListener(listener);
            } else {
               if (dataBinding.e) {
                  dataBinding.K();
               } else if (dataBinding.G()) {
                  dataBinding.e = true;
                  dataBinding.F();
                  dataBinding.e = false;
               }
            }
            return;
         }
         case 15: {
            androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) target;
            transition.b.endViewTransition(transition.c);
            transition.d.d();
            return;
         }
         case 16: {
            m_2 dialogFragment = (m_2) target;
            dialogFragment.k0.onDismiss(dialogFragment.s0);
            return;
         }
         case 17:
            ((L_2) target).y(true);
            return;
         case 18:
            ((p_2) target).C0();
            return;
         case 19: {
            SearchBar searchBar = ((F_2) target).a;
            searchBar.w = true;
            searchBar.o.requestFocus();
            return;
         }
         case 20:
            ((ApiConnection) target).dispatch();
            return;
         case 21: {
            // Reaches the ApiClient through the callback's connection and disconnects it with a
            // reason built from the client's runtime class name.
            ApiClient client = ((ClientCallback) target).connection.client;
            client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
            return;
         }
         case 22:
            throw null;
         case 23: {
            k_2 manager = (k_2) target;
            manager.p.c(manager);
            return;
         }
         case 24:
            ((TaskHolder) target).task.q.b();
            return;
         case 25: {
            DropDownList list = (DropDownList) target;
            // hoverRunnable is cleared before drawableStateChanged, so the refreshed state no
            // longer sees a pending hover action.
            list.hoverRunnable = null;
            list.drawableStateChanged();
            return;
         }
         case 26: {
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
            // s makes this a one-shot request: the soft keyboard is shown once, and s is cleared
            // so later runs do nothing until s is set again.
            if (autoComplete.s) {
               ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
               autoComplete.s = false;
            }
            return;
         }
         case 27: {
            // Each step is null-checked, so nothing happens when the toolbar has no menu view yet
            // or the menu view has no presenter.
            ActionMenuView menuView = ((Toolbar) target).b;
            if (menuView != null) {
               OverflowPresenter presenter = menuView.G;
               if (presenter != null) {
                  presenter.showOverflowMenu();
               }
            }
            return;
         }
         case 28:
            // Takes tasks until awaitNextTask returns null. The call holds the scheduler's
            // monitor, so workers pick tasks one at a time, while runTask itself runs outside that
            // lock.
            while (true) {
               ScheduledTask task;
               synchronized ((TaskScheduler) target) {
                  task = ((TaskScheduler) target).awaitNextTask();
               }
               if (task == null) {
                  return;
               }
               WorkQueue queue = task.queue;
               Locks.assertNotHeld(queue);
               // Timing is measured only when FINE logging is enabled; otherwise startNanos stays
               // -1 and is never read.
               boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
               long startNanos;
               if (loggable) {
                  startNanos = System.nanoTime();
                  TaskLog.log(task, queue, "starting");
               } else {
                  startNanos = -1L;
               }
               try {
                  TaskScheduler.runTask((TaskScheduler) target, task);
               } catch (Throwable e) {
                  try {
                     // Hand the remaining work to a fresh thread before failing.
                     ((TaskScheduler) target).backend.executor.execute(this);
                     throw e;
                  } finally {
                     // The failure duration is logged in finally, so it is written both when the
                     // resubmission succeeds and when execute itself throws.
                     if (loggable) {
                        TaskLog.log(task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                     }
                  }
               }
               if (loggable) {
                  TaskLog.log(task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
               }
            }
         default:
            // Like kind 2, but the target is cast to v_2 and run directly at background priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            ((v_2) target).run();
            return;
      }
   }
}
