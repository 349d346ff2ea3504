/*
 * Base of every list host: a platform list adapter over items whose rows are created and bound
 * through view holders. update swaps the items and sets the selected position.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterHost extends BaseAdapter {
    public List items = new ArrayList();
    public int selectedPosition = -1;

    public void update(int selectedPosition, List items) {
        this.selectedPosition = selectedPosition;
        this.items = items;
        notifyDataSetChanged();
    }

    protected abstract ViewHolderBase createHolder(ViewGroup parent);

    protected abstract void bindHolder(ViewHolderBase holder, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBase holder = convertView == null ? createHolder(parent) : (ViewHolderBase) convertView.getTag();
        bindHolder(holder, position);
        return holder.itemView;
    }
}
