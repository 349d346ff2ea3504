/*
 * Shows a toolbar's overflow menu as a popup menu anchored on the overflow button.
 */
package menu;

import android.view.View;
import android.widget.PopupMenu;

public class OverflowPresenter {
    private final PopupMenu popup;

    public OverflowPresenter(View anchor) {
        popup = new PopupMenu(anchor.getContext(), anchor);
    }

    public boolean showOverflowMenu() {
        popup.show();
        return true;
    }
}
