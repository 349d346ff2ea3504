/*
 * Stand-in for the appcompat search view and its query field SearchAutoComplete, whose s asks for
 * the soft keyboard to be shown once.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public SearchView(Context context) {
        super(context);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean s;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
