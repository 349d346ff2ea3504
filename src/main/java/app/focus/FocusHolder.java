/*
 * A row of a plain focus list: the row is its marquee title.
 */
package app.focus;

import android.content.Context;
import android.widget.TextView;

import adapters.SectionViewHolder;
import recycler.ViewHolderBase;

public class FocusHolder extends ViewHolderBase {
    public final TextView titleView;

    public FocusHolder(Context context) {
        super(SectionViewHolder.title(context));
        titleView = (TextView) itemView;
        titleView.setFocusable(true);
    }
}
