/*
 * A cast member card: the card is a text view showing the member's name.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class CastViewHolder extends ViewHolderBase {
    public final TextView cardView;

    public CastViewHolder(Context context) {
        super(new TextView(context));
        cardView = (TextView) itemView;
        cardView.setFocusable(true);
    }
}
