/*
 * One bound row of a list host: the row's view, kept as the view's tag for reuse.
 */
package recycler;

import android.view.View;

public class ViewHolderBase {
    public final View itemView;

    public ViewHolderBase(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }
}
