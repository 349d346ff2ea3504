/*
 * Tracks whether a drag is in progress; endDrag() goes back to IDLE on the next turn of the main
 * loop (a DispatchRunnable of kind 11).
 */
package drag;

import android.os.Handler;
import android.os.Looper;

import app.gamelink.DispatchRunnable;

public class DragController {
    public static final int IDLE = 0;
    public static final int DRAGGING = 1;

    public int state = IDLE;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setState(int state) {
        this.state = state;
    }

    public void endDrag() {
        handler.post(new DispatchRunnable(11, this));
    }
}
