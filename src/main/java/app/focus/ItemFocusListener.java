/*
 * Routes a row's focus gain or loss to the right host and listener. Each instance is built for one
 * row with a kind number, and onFocusChange branches on it. The branch restyles the row view
 * through scale, background and title selection, and on focus gain only it reports the focused
 * model and position to the host's listener. The holder and model travel in the untyped item and
 * data fields, and which field holds which differs by kind. The constructor arguments must
 * therefore match the casts in the chosen branch, or a ClassCastException follows on the first
 * focus change. Instances hold no mutable state; one listener is made per bound row.
 */
package app.focus;

import callbacks.ItemListener;

import rows.ItemViewHolder;
import rows.FocusCallbackHost;

import app.gamelink.R;

import android.view.View;

import iptvsmart.fourk.models.BaseModel;
import iptvsmart.fourk.models.CastModel;
import iptvsmart.fourk.models.CatchUpEpg;
import iptvsmart.fourk.models.CategoryModel;
import iptvsmart.fourk.models.EPGChannel;
import iptvsmart.fourk.models.EpisodeModel;
import iptvsmart.fourk.models.MovieModel;
import iptvsmart.fourk.models.Season;
import iptvsmart.fourk.models.SeriesModel;

import java.io.Serializable;

import recycler.ViewHolderBase;
import recycler.AdapterHost;

import adapters.ChannelViewHolder;
import adapters.CategoryViewHolder;
import adapters.SeriesViewHolder;
import adapters.SectionViewHolder;
import adapters.CategoryHost;
import adapters.MovieViewHolder;
import adapters.CatchUpViewHolder;
import adapters.CatchUpHost;
import adapters.CategoryListHost;

import adapters.CastViewHolder;
import adapters.ContentPresenter;
import adapters.EpisodeViewHolder;
import adapters.EpisodePresenter;
import adapters.EpisodeItemViewHolder;
import adapters.SeasonViewHolder;

import presenters.ChannelPresenter;
import details.EpisodeListener;
import content.ContentListener;
import callbacks.ChannelListener;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    /**
     * Host whose listener receives focus reports; its concrete type depends on kind, ranging from
     * FocusAdapter to ChannelPresenter and others.
     */
    public final AdapterHost target;
    public final int position;
    /**
     * item and data carry either the view holder or the model. For kinds 2, 3, 4, 5 and 10, item
     * is the model and data is the holder; for every other kind it is the reverse.
     */
    public final Object item;
    public final Object data;
    // Selects which kind of row this listener was created for.
    public final int kind;

    /**
     * Kind is fixed to 1 here, so this form only feeds the FocusCallbackHost branch.
     */
    public ItemFocusListener(FocusCallbackHost target, int position, ItemViewHolder item, BaseModel data) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.item = item;
        this.data = data;
    }

    /**
     * General form; the caller picks kind and must pass item and data in the roles that the
     * matching branch casts them to.
     */
    public ItemFocusListener(AdapterHost target, Object item, int position, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
        this.data = data;
    }

    /**
     * Same as the general form with the arguments reordered; the declared parameter types only
     * narrow what may be passed, while the casts in onFocusChange still decide whether it works.
     */
    public ItemFocusListener(AdapterHost target, ViewHolderBase item, Serializable data, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.data = data;
        this.position = position;
    }

    /**
     * Runs on every focus change of the row view. Styling is applied in both directions so that a
     * row losing focus returns to its resting look. Listener callbacks fire only on gain, and each
     * passes false as its trailing flag. Any kind not listed in the switch falls into the default
     * season branch.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                FocusHolder holder = (FocusHolder) item;
                ((FocusAdapter) target).updateFocus(hasFocus, holder);
                if (hasFocus) {
                    ((ItemListener) ((FocusAdapter) target).listener).onItemFocused(Integer.valueOf(position), (FocusItem) data, Boolean.FALSE);
                }
                break;
            }
            case 1: {
                FocusCallbackHost host = (FocusCallbackHost) target;
                // getClass() throws NullPointerException if the host is null; its result is
                // unused.
                host.getClass();
                // Both the first-column and first-row callbacks fire on every change, so a loss
                // always sends false to each. For example, position 0 in row 2 gaining focus sends
                // true for the column and false for the row.
                Boolean firstColumnFocused = Boolean.valueOf(hasFocus && position == 0);
                host.onFirstColumnFocus.invoke(firstColumnFocused);
                Boolean firstRowFocused = Boolean.valueOf(hasFocus && host.rowIndex == 0);
                host.onFirstRowFocus.invoke(firstRowFocused);
                View itemView = ((ItemViewHolder) item).itemView;
                if (hasFocus) {
                    // A focused row is drawn at full size and an unfocused one at 95 percent, so
                    // the row visibly shrinks when focus moves away.
                    itemView.setScaleX(1.0f);
                    itemView.setScaleY(1.0f);
                    host.focusListener.onItemFocused(Integer.valueOf(position), Boolean.FALSE, (BaseModel) data);
                } else {
                    itemView.setScaleX(0.95f);
                    itemView.setScaleY(0.95f);
                }
                break;
            }
            case 2: {
                ContentPresenter presenter = (ContentPresenter) target;
                // In this branch data is the cast card holder and item is the model.
                CastViewHolder holder = (CastViewHolder) data;
                if (hasFocus) {
                    ((ItemListener) presenter.listener).onItemFocused((CastModel) item, Integer.valueOf(position), Boolean.FALSE);
                    holder.cardView.setScaleX(1.0f);
                    holder.cardView.setScaleY(1.0f);
                    // Focused and unfocused backgrounds are separate resources, and each direction
                    // sets its own, so a card never keeps the focused one after losing focus.
                    holder.cardView.setBackgroundResource(R.drawable.card_focused);
                } else {
                    presenter.getClass();
                    holder.cardView.setScaleX(0.9f);
                    holder.cardView.setScaleY(0.9f);
                    holder.cardView.setBackgroundResource(R.color.row_resting);
                }
                break;
            }
            case 3: {
                EpisodePresenter presenter = (EpisodePresenter) target;
                EpisodeViewHolder holder = (EpisodeViewHolder) data;
                if (hasFocus) {
                    ((EpisodeListener) presenter.listener).onItemFocused((EpisodeModel) item, Integer.valueOf(position), Boolean.FALSE);
                    holder.frameView.setBackgroundResource(R.drawable.frame_focused);
                    // Selecting the title lets a marquee-style TextView scroll; clearing it on
                    // loss keeps only the focused row scrolling.
                    holder.titleView.setSelected(true);
                } else {
                    presenter.getClass();
                    holder.frameView.setBackgroundResource(R.drawable.frame_resting);
                    holder.titleView.setSelected(false);
                }
                break;
            }
            case 4: {
                EpisodePresenter presenter = (EpisodePresenter) target;
                ViewHolderBase holder = (EpisodeItemViewHolder) data;
                View itemView = holder.itemView;
                if (hasFocus) {
                    ((ItemListener) presenter.listener).onItemFocused((EpisodeModel) item, Integer.valueOf(position), false);
                    itemView.setBackgroundResource(R.drawable.frame_focused);
                    break;
                } else {
                    presenter.getClass();
                    itemView.setBackgroundResource(R.drawable.frame_resting);
                    break;
                }
            }
            case 5: {
                CatchUpHost host = (CatchUpHost) target;
                CatchUpViewHolder holder = (CatchUpViewHolder) data;
                if (hasFocus) {
                    host.listener.onItemFocused((CatchUpEpg) item, Integer.valueOf(this.position), Boolean.FALSE);
                    holder.titleView.setSelected(true);
                    break;
                } else {
                    host.getClass();
                    holder.titleView.setSelected(false);
                    break;
                }
            }
            case 6: {
                CategoryListHost host = (CategoryListHost) target;
                SectionViewHolder holder = (SectionViewHolder) item;
                View itemView = holder.itemView;
                // The title is selected before the listener call, so the row already looks focused
                // when the listener reacts.
                if (hasFocus) {
                    CategoryModel cat = (CategoryModel) data;
                    holder.titleView.setSelected(true);
                    host.listener.onItemFocused(cat, position, false);
                    itemView.setBackgroundResource(R.drawable.row_focused);
                } else {
                    // On loss the background is cleared to transparent rather than set to a
                    // resting resource.
                    itemView.setBackgroundResource(android.R.color.transparent);
                    holder.titleView.setSelected(false);
                }
                break;
            }
            case 7: {
                ChannelPresenter presenter = (ChannelPresenter) target;
                presenter.getClass();
                ChannelViewHolder holder = (ChannelViewHolder) item;
                View itemView = holder.itemView;
                if (hasFocus) {
                    itemView.setBackgroundResource(R.drawable.row_focused);
                    ((ChannelListener) presenter.listener).onChannelFocused((EPGChannel) data, Integer.valueOf(position), Boolean.FALSE, Boolean.FALSE);
                    holder.titleView.setSelected(true);
                } else {
                    itemView.setBackgroundResource(android.R.color.transparent);
                    holder.titleView.setSelected(false);
                }
                break;
            }
            case 8: {
                ContentPresenter presenter = (ContentPresenter) target;
                presenter.getClass();
                CategoryViewHolder holder = (CategoryViewHolder) item;
                View itemView = holder.itemView;
                // Gaining focus sets no background; only loss assigns one, so that resource stays
                // in place through the next focus gain.
                if (hasFocus) {
                    itemView.setScaleX(1.0f);
                    itemView.setScaleY(1.0f);
                    holder.titleView.setSelected(true);
                    ((ContentListener) presenter.listener).onItemFocused((EPGChannel) data, Integer.valueOf(position), Boolean.FALSE);
                } else {
                    itemView.setScaleX(0.95f);
                    itemView.setScaleY(0.95f);
                    holder.titleView.setSelected(false);
                    itemView.setBackgroundResource(R.drawable.category_resting);
                }
                break;
            }
            case 9: {
                ContentPresenter presenter = (ContentPresenter) target;
                presenter.getClass();
                SeriesViewHolder holder = (SeriesViewHolder) item;
                if (hasFocus) {
                    holder.cardView.setScaleX(1.0f);
                    holder.cardView.setScaleY(1.0f);
                    holder.titleView.setSelected(true);
                    holder.cardView.setBackgroundResource(R.drawable.frame_focused);
                    ((ContentListener) presenter.listener).onItemFocused((SeriesModel) data, Integer.valueOf(position), Boolean.FALSE);
                } else {
                    holder.cardView.setScaleX(0.95f);
                    holder.cardView.setScaleY(0.95f);
                    holder.titleView.setSelected(false);
                    holder.cardView.setBackgroundResource(R.drawable.frame_resting);
                }
                break;
            }
            case 10: {
                CategoryHost host = (CategoryHost) target;
                host.getClass();
                View itemView = ((SectionViewHolder) data).itemView;
                if (hasFocus) {
                    host.listener.onItemFocused((CategoryModel) item, Integer.valueOf(position), Boolean.FALSE);
                    itemView.setBackgroundResource(R.drawable.row_focused);
                    break;
                } else {
                    itemView.setBackgroundResource(android.R.color.transparent);
                    break;
                }
            }
            case 11: {
                ContentPresenter presenter = (ContentPresenter) target;
                presenter.getClass();
                MovieViewHolder holder = (MovieViewHolder) item;
                if (hasFocus) {
                    holder.cardView.setScaleX(1.0f);
                    holder.cardView.setScaleY(1.0f);
                    holder.titleView.setSelected(true);
                    holder.cardView.setBackgroundResource(R.drawable.frame_focused);
                    ((ContentListener) presenter.listener).onItemFocused((MovieModel) data, Integer.valueOf(position), Boolean.FALSE);
                } else {
                    holder.cardView.setScaleX(0.95f);
                    holder.cardView.setScaleY(0.95f);
                    holder.titleView.setSelected(false);
                    holder.cardView.setBackgroundResource(R.drawable.frame_resting);
                }
                break;
            }
            default: {
                // Reached by any kind not matched above; it expects a SeasonViewHolder in item and
                // a ChannelPresenter as host.
                ViewHolderBase holder = (SeasonViewHolder) item;
                ChannelPresenter presenter = (ChannelPresenter) target;
                presenter.getClass();
                View itemView = holder.itemView;
                // The background is set in both directions first, and the season is then reported
                // on gain only.
                if (hasFocus) {
                    itemView.setBackgroundResource(R.color.row_focused);
                } else {
                    itemView.setBackgroundResource(R.color.row_resting);
                }
                if (hasFocus) {
                    ((EpisodeListener) presenter.listener).onItemFocused((Season) data, Integer.valueOf(position), Boolean.FALSE);
                    break;
                }
                break;
            }
        }
    }
}
