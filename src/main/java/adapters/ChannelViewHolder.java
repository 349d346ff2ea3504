/*
 * A channel row of a channel list: the row is its title.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class ChannelViewHolder extends ViewHolderBase {
    public final TextView titleView;

    public ChannelViewHolder(Context context) {
        super(SectionViewHolder.title(context));
        titleView = (TextView) itemView;
        titleView.setFocusable(true);
    }
}
