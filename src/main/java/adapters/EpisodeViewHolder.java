/*
 * An episode row: a frame holding the episode's title.
 */
package adapters;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class EpisodeViewHolder extends ViewHolderBase {
    public final FrameLayout frameView;
    public final TextView titleView;

    public EpisodeViewHolder(Context context) {
        super(new FrameLayout(context));
        frameView = (FrameLayout) itemView;
        frameView.setFocusable(true);
        titleView = SectionViewHolder.title(context);
        frameView.addView(titleView);
    }
}
