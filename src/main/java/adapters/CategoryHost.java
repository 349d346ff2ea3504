/*
 * List host of category rows marked by background only (kind 10).
 */
package adapters;

import android.view.ViewGroup;

import app.focus.ItemFocusListener;
import content.ContentListener;
import iptvsmart.fourk.models.CategoryModel;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class CategoryHost extends AdapterHost {
    public ContentListener listener;

    public CategoryHost(ContentListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return new SectionViewHolder(parent.getContext());
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        CategoryModel category = (CategoryModel) items.get(position);
        ((SectionViewHolder) holder).titleView.setText(category.category_name);
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, category, position, holder, 10));
    }
}
