/*
 * List host of category rows whose titles scroll when focused (kind 6).
 */
package adapters;

import android.view.ViewGroup;

import app.focus.ItemFocusListener;
import content.ContentListener;
import iptvsmart.fourk.models.CategoryModel;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class CategoryListHost extends AdapterHost {
    public ContentListener listener;

    public CategoryListHost(ContentListener listener) {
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
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, position, category, 6));
    }
}
