/*
 * List host of movie rows that marks the row at selectedPosition (the activated look); refreshItem
 * redraws a row after the selection moved.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import iptvsmart.fourk.models.MovieModel;

import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class PlaybackController extends AdapterHost {

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return new ViewHolderBase(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(((MovieModel) items.get(position)).name);
        row.setActivated(position == selectedPosition);
    }

    /** Redraws the row at position (-1 for none) by rebinding the shown rows. */
    public void refreshItem(int position) {
        notifyDataSetChanged();
    }
}
