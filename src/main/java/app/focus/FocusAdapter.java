/*
 * List host of FocusItem rows (kind 0); focus reports go to listener, an ItemListener.
 */
package app.focus;

import android.view.ViewGroup;

import app.gamelink.R;

import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class FocusAdapter extends AdapterHost {
    public Object listener;

    public FocusAdapter(Object listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return new FocusHolder(parent.getContext());
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        FocusItem item = (FocusItem) items.get(position);
        ((FocusHolder) holder).titleView.setText(item.name);
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, position, item, 0));
    }

    // Focused rows are full size on the focused background with a scrolling title; others rest.
    public void updateFocus(boolean hasFocus, FocusHolder holder) {
        holder.itemView.setScaleX(hasFocus ? 1.0f : 0.95f);
        holder.itemView.setScaleY(hasFocus ? 1.0f : 0.95f);
        holder.itemView.setBackgroundResource(hasFocus ? R.drawable.row_focused : R.drawable.category_resting);
        holder.titleView.setSelected(hasFocus);
    }
}
