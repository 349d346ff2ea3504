/*
 * A row of a plain focus list: the row is its marquee title.
 */
package app.focus;

import android.content.Context;

import adapters.SectionViewHolder;

public class FocusHolder extends SectionViewHolder {
    public FocusHolder(Context context) {
        super(context);
    }
}
