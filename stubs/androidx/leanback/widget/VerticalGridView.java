/*
 * Stand-in for leanback's VerticalGridView: a platform grid whose selection can be set and
 * scrolled to.
 */
package androidx.leanback.widget;

import android.content.Context;
import android.widget.GridView;

public class VerticalGridView extends GridView {
    public VerticalGridView(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        setSelection(position);
    }

    /** Scrolls smoothly to the position. */
    public void e0(int position) {
        smoothScrollToPosition(position);
    }
}
