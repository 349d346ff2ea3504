/*
 * The list of a drop-down menu. When the pointer stops hovering it, the drawable state refresh
 * waits for the next turn of the main loop (hoverRunnable, a DispatchRunnable of kind 25).
 */
package menu;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import app.gamelink.DispatchRunnable;

public class DropDownList extends ListView {
    /** The pending refresh after a hover ended, or null. */
    public Runnable hoverRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && hoverRunnable == null) {
            hoverRunnable = new DispatchRunnable(25, this);
            post(hoverRunnable);
        }
        return super.onHoverEvent(event);
    }

    @Override
    public void drawableStateChanged() {
        if (hoverRunnable == null) {
            super.drawableStateChanged();
        }
    }
}
