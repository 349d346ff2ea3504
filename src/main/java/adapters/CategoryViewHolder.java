/*
 * A channel row of a content grid: the row is its title.
 */
package adapters;

import android.content.Context;

public class CategoryViewHolder extends SectionViewHolder {
    public CategoryViewHolder(Context context) {
        super(context);
    }
}
