/*
 * A season row: a plain text row showing the season's name.
 */
package adapters;

import android.content.Context;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class SeasonViewHolder extends ViewHolderBase {
    public SeasonViewHolder(Context context) {
        super(new TextView(context));
        itemView.setFocusable(true);
    }
}
