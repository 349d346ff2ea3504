/*
 * A channel row of a content grid: the row is its title.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class CategoryViewHolder extends ViewHolderBase {
    public final TextView titleView;

    public CategoryViewHolder(Context context) {
        super(SectionViewHolder.title(context));
        titleView = (TextView) itemView;
        titleView.setFocusable(true);
    }
}
