/*
 * Scrolls a ListView by itself, one step per animation frame (a DispatchRunnable of kind 9), at a
 * speed that follows a ScrollRamp, until stopped or the list cannot scroll further that way.
 */
package support;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.gamelink.DispatchRunnable;

public class ListAutoScroller {
    public final ListView list;
    public final View targetView;
    public final ScrollRamp ramp;
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;
    private final DispatchRunnable step = new DispatchRunnable(9, this);

    /** pixelsPerMs: speed at full ramp, positive scrolls down. */
    public ListAutoScroller(ListView list, float pixelsPerMs) {
        this.list = list;
        this.targetView = list;
        this.ramp = new ScrollRamp(pixelsPerMs);
    }

    public boolean shouldAnimate() {
        return list.canScrollList(ramp.targetDelta > 0 ? 1 : -1);
    }

    /** Restarts the ramp, cancels the touch in progress and starts the frame loop. */
    public void start() {
        needsReset = true;
        needsCancel = true;
        if (!running) {
            running = true;
            targetView.postOnAnimation(step);
        }
    }

    /** Ramps the speed down; the loop ends once rampDownDuration has passed. */
    public void stop() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        ramp.stopValue = ramp.valueAt(now);
        ramp.stopTime = now;
    }
}
