/*
 * A compact episode row: a plain text row showing the episode's name.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class EpisodeItemViewHolder extends ViewHolderBase {
    public EpisodeItemViewHolder(Context context) {
        super(new TextView(context));
        itemView.setFocusable(true);
    }
}
