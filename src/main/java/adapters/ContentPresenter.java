/*
 * List host of one kind of content row, chosen when built: cast cards (2, reported to an
 * ItemListener), channel rows (8), series cards (9) or movie cards (11), the last three reported
 * to a ContentListener.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;

import app.focus.ItemFocusListener;
import iptvsmart.fourk.models.CastModel;
import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.models.MovieModel;
import iptvsmart.fourk.models.SeriesModel;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class ContentPresenter extends AdapterHost {
    public Object listener;
    public final int kind;

    public ContentPresenter(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        switch (kind) {
            case 2: return new CastViewHolder(context);
            case 8: return new CategoryViewHolder(context);
            case 9: return new SeriesViewHolder(context);
            default: return new MovieViewHolder(context);
        }
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        Object model = items.get(position);
        // Cast cards take the model as item and the holder as data; the other kinds the reverse.
        ItemFocusListener focus = kind == 2
                ? new ItemFocusListener(this, model, position, holder, kind)
                : new ItemFocusListener(this, holder, position, model, kind);
        switch (kind) {
            case 2:
                ((CastViewHolder) holder).cardView.setText(((CastModel) model).name);
                break;
            case 8:
                ((CategoryViewHolder) holder).titleView.setText(((EPGChannel) model).name);
                break;
            case 9:
                ((SeriesViewHolder) holder).titleView.setText(((SeriesModel) model).name);
                break;
            default:
                ((MovieViewHolder) holder).titleView.setText(((MovieModel) model).name);
        }
        holder.itemView.setOnFocusChangeListener(focus);
    }
}
