/*
 * List host of one row of poster cards (kind 1). Besides reporting the focused model to
 * focusListener, it tells whether focus is in the first column and in the first row (rowIndex 0).
 */
package rows;

import android.view.ViewGroup;

import app.focus.ItemFocusListener;
import callbacks.ItemListener;
import iptvsmart.fourk.models.BaseModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import recycler.AdapterHost;
import recycler.ViewHolderBase;

public class FocusCallbackHost extends AdapterHost {
    public final int rowIndex;
    public ItemListener focusListener;
    public Function1<Boolean, Unit> onFirstColumnFocus;
    public Function1<Boolean, Unit> onFirstRowFocus;

    public FocusCallbackHost(int rowIndex, ItemListener focusListener, Function1<Boolean, Unit> onFirstColumnFocus,
            Function1<Boolean, Unit> onFirstRowFocus) {
        this.rowIndex = rowIndex;
        this.focusListener = focusListener;
        this.onFirstColumnFocus = onFirstColumnFocus;
        this.onFirstRowFocus = onFirstRowFocus;
    }

    @Override
    protected ViewHolderBase createHolder(ViewGroup parent) {
        return new ItemViewHolder(parent.getContext());
    }

    @Override
    protected void bindHolder(ViewHolderBase holder, int position) {
        holder.itemView.setOnFocusChangeListener(
                new ItemFocusListener(this, position, (ItemViewHolder) holder, (BaseModel) items.get(position)));
    }
}
