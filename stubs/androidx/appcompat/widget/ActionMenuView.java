/*
 * Stand-in for the appcompat action menu view: G presents its overflow menu.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import menu.OverflowPresenter;

public class ActionMenuView extends LinearLayout {
    public OverflowPresenter G;

    public ActionMenuView(Context context) {
        super(context);
    }
}
