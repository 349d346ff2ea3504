/*
 * A category row of a section list: the row is its title. title() makes the marquee title every
 * row kind uses, so selecting it scrolls a long name.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import recycler.ViewHolderBase;

public class SectionViewHolder extends ViewHolderBase {
    public final TextView titleView;

    public SectionViewHolder(Context context) {
        super(title(context));
        titleView = (TextView) itemView;
        titleView.setFocusable(true);
    }

    public static TextView title(Context context) {
        TextView view = new TextView(context);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        view.setMarqueeRepeatLimit(-1);
        return view;
    }
}
