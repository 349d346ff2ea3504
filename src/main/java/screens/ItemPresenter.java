/*
 * Lists the movies of the chosen category (categoryIndex in the stored category list); the
 * clicked movie is the selected one.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import adapters.PlaybackController;

import base.BaseFragment;

import iptvsmart.fourk.models.MovieModel;

import prefs.PlayerSettings;

public class ItemPresenter extends BaseFragment {
    public int categoryIndex;
    public final PlaybackController playbackController = new PlaybackController();
    private ListView list;

    /** Loads the movies of the category at categoryIndex into the list. */
    public void loadItems() {
        playbackController.items = PlayerSettings.getInstance(getContext()).categoryItems(MovieModel.class, categoryIndex);
        playbackController.notifyDataSetChanged();
    }

    public void restoreFocus() {
        list.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        list.setAdapter(playbackController);
        list.setOnItemClickListener((parent, view, position, id) -> playbackController.update(position, playbackController.items));
        return list;
    }
}
