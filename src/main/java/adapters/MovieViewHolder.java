/*
 * A movie card: a card holding the movie's title.
 */
package adapters;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class MovieViewHolder extends ViewHolderBase {
    public final FrameLayout cardView;
    public final TextView titleView;

    public MovieViewHolder(Context context) {
        super(new FrameLayout(context));
        cardView = (FrameLayout) itemView;
        cardView.setFocusable(true);
        titleView = SectionViewHolder.title(context);
        cardView.addView(titleView);
    }
}
