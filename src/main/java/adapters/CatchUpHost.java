/*
 * List host of a channel's catch-up programmes (kind 5).
 */
package adapters;

import android.view.ViewGroup;

import app.focus.ItemFocusListener;
import callbacks.ItemListener;
import iptvsmart.fourk.models.CatchUpEpg;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class CatchUpHost extends AdapterHost {
    public ItemListener listener;

    public CatchUpHost(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return new CatchUpViewHolder(parent.getContext());
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        CatchUpEpg programme = (CatchUpEpg) items.get(position);
        ((CatchUpViewHolder) holder).titleView.setText(programme.name);
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, programme, position, holder, 5));
    }
}
