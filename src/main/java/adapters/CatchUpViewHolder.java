/*
 * A catch-up programme row: the row is its title.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class CatchUpViewHolder extends ViewHolderBase {
    public final TextView titleView;

    public CatchUpViewHolder(Context context) {
        super(SectionViewHolder.title(context));
        titleView = (TextView) itemView;
        titleView.setFocusable(true);
    }
}
