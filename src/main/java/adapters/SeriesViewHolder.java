/*
 * A series card: a card holding the series' title.
 */
package adapters;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class SeriesViewHolder extends ViewHolderBase {
    public final FrameLayout cardView;
    public final TextView titleView;

    public SeriesViewHolder(Context context) {
        super(new FrameLayout(context));
        cardView = (FrameLayout) itemView;
        cardView.setFocusable(true);
        titleView = SectionViewHolder.title(context);
        cardView.addView(titleView);
    }
}
