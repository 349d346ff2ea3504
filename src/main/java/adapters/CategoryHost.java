/*
 * List host of category rows marked by background only (kind 10).
 */
package adapters;

import app.focus.ItemFocusListener;
import content.ContentListener;
import iptvsmart.fourk.models.CategoryModel;
import recycler.ViewHolderBase;

public class CategoryHost extends CategoryListHost {
    public CategoryHost(ContentListener listener) {
        super(listener);
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        super.bindHolder(holder, position);
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, items.get(position), position, holder, 10));
    }
}
