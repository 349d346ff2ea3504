/*
 * Stand-in for leanback's grid layout manager: C0 asks its grid view for a new layout.
 */
package androidx.leanback.widget;

import android.view.View;

public class p_2 {
    private final View view;

    public p_2(View view) {
        this.view = view;
    }

    public void C0() {
        view.requestLayout();
    }
}
