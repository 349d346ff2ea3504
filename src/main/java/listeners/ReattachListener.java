/*
 * Listener that a binding puts on its detached root view: when the root is attached again it takes
 * itself off and asks the binding (the root's tag) to run its pending bindings.
 */
package listeners;

import android.view.View;

import androidx.databinding.d_2;

public class ReattachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        ((d_2) view.getTag()).K();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
