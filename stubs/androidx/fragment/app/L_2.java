/*
 * Stand-in for the fragment manager: y executes the pending transactions of the platform
 * fragment manager it wraps.
 */
package androidx.fragment.app;

import android.app.FragmentManager;

public class L_2 {
    private final FragmentManager manager;

    public L_2(FragmentManager manager) {
        this.manager = manager;
    }

    public boolean y(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
