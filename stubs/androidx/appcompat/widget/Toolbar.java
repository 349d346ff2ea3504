/*
 * Stand-in for the appcompat toolbar: b is its menu view, null until it has a menu.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class Toolbar extends LinearLayout {
    public ActionMenuView b;

    public Toolbar(Context context) {
        super(context);
    }
}
