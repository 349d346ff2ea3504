/*
 * A poster card of a row of posters; the poster image is loaded elsewhere.
 */
package rows;

import android.content.Context;
import android.widget.FrameLayout;

import recycler.ViewHolderBase;

public class ItemViewHolder extends ViewHolderBase {
    public ItemViewHolder(Context context) {
        super(new FrameLayout(context));
        itemView.setFocusable(true);
    }
}
