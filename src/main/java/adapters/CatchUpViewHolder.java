/*
 * A catch-up programme row: the row is its title.
 */
package adapters;

import android.content.Context;

public class CatchUpViewHolder extends SectionViewHolder {
    public CatchUpViewHolder(Context context) {
        super(context);
    }
}
