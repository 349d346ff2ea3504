/*
 * Lists the series of the chosen category (categoryIndex in the stored category list) in a grid
 * of series cards; focusIndex follows the focused card.
 */
package series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.ContentPresenter;

import androidx.leanback.widget.VerticalGridView;

import base.BaseFragment;

import content.ContentListener;

import iptvsmart.fourk.models.BaseModel;
import iptvsmart.fourk.models.SeriesModel;

import java.util.ArrayList;
import java.util.List;

import prefs.PlayerSettings;

public class SeriesFragment extends BaseFragment implements ContentListener {
    public int categoryIndex;
    public List<SeriesModel> items = new ArrayList<>();
    /** Series cards (kind 9), reporting focus to this screen. */
    public final ContentPresenter adapter = new ContentPresenter(this, 9);
    public int focusIndex;
    public VerticalGridView grid;

    /** Loads the series of the category at categoryIndex into items. */
    public void loadSeries() {
        items = PlayerSettings.getInstance(getContext()).categoryItems(SeriesModel.class, categoryIndex);
    }

    @Override
    public void onItemFocused(BaseModel model, Integer position, Boolean flag) {
        focusIndex = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new VerticalGridView(inflater.getContext());
        grid.setAdapter(adapter);
        return grid;
    }
}
