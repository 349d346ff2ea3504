/*
 * A channel row of a channel list: the row is its title.
 */
package adapters;

import android.content.Context;

public class ChannelViewHolder extends SectionViewHolder {
    public ChannelViewHolder(Context context) {
        super(context);
    }
}
