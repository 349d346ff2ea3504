/*
 * List host of episode rows, chosen when built: titled episode rows (3, reported to an
 * EpisodeListener) or compact ones (4, reported to an ItemListener).
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import app.focus.ItemFocusListener;
import iptvsmart.fourk.models.EpisodeModel;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class EpisodePresenter extends AdapterHost {
    public Object listener;
    public final int kind;

    public EpisodePresenter(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return kind == 3 ? new EpisodeViewHolder(parent.getContext()) : new EpisodeItemViewHolder(parent.getContext());
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        EpisodeModel episode = (EpisodeModel) items.get(position);
        TextView title = kind == 3 ? ((EpisodeViewHolder) holder).titleView : (TextView) holder.itemView;
        title.setText(episode.name);
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, episode, position, holder, kind));
    }
}
