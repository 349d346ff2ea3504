/*
 * The views of AutoScrollFragment: a scroll container whose one child, content, holds what is
 * scrolled.
 */
package scrolling;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class AutoScrollBinding {
    public final ScrollView scrollContainer;
    public final LinearLayout content;

    public AutoScrollBinding(Context context) {
        scrollContainer = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollContainer.addView(content);
    }
}
