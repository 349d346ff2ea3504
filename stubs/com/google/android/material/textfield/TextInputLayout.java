/*
 * Stand-in for the material text field layout: a LinearLayout whose end-icon part p holds the
 * end icon button t.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndIcon p;

    public TextInputLayout(Context context) {
        super(context);
        p = new EndIcon(context);
        addView(p.t);
    }

    /** The end part of the field; t is its icon button. */
    public static class EndIcon {
        public final View t;

        EndIcon(Context context) {
            t = new ImageButton(context);
        }
    }
}
