/*
 * Stand-in for leanback's search bar: a LinearLayout with the query field o; w is set when the
 * query field is asked to take focus.
 */
package androidx.leanback.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchBar extends LinearLayout {
    public boolean w;
    public final View o;

    public SearchBar(Context context) {
        super(context);
        o = new EditText(context);
        addView(o);
    }
}
