/*
 * List host of channel rows (kind 7, reported to a ChannelListener) or, when built for seasons, of
 * season rows (the default kind, reported to an EpisodeListener).
 */
package presenters;

import android.view.ViewGroup;
import android.widget.TextView;

import adapters.ChannelViewHolder;
import adapters.SeasonViewHolder;
import app.focus.ItemFocusListener;
import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.models.Season;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class ChannelPresenter extends AdapterHost {
    public Object listener;
    public final boolean seasons;

    public ChannelPresenter(Object listener, boolean seasons) {
        this.listener = listener;
        this.seasons = seasons;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return seasons ? new SeasonViewHolder(parent.getContext()) : new ChannelViewHolder(parent.getContext());
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        Object model = items.get(position);
        if (seasons) {
            ((TextView) holder.itemView).setText(((Season) model).name);
        } else {
            ((ChannelViewHolder) holder).titleView.setText(((EPGChannel) model).name);
        }
        // Season rows take -1, a kind the listener does not list, so they reach its default branch.
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder, position, model, seasons ? -1 : 7));
    }
}
