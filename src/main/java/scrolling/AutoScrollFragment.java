/*
 * A screen whose content scrolls by itself: while it is shown, DispatchRunnable kind 4 scrolls the
 * container down to its end every five seconds, starting again from the top each time.
 */
package scrolling;

import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.gamelink.DispatchRunnable;

import base.BaseFragment;

public class AutoScrollFragment extends BaseFragment {
    public AutoScrollBinding binding;
    public final Handler scrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new DispatchRunnable(4, this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new AutoScrollBinding(getContext());
        return binding.scrollContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollHandler.post(scrollRunnable);
    }

    @Override
    public void onPause() {
        scrollHandler.removeCallbacks(scrollRunnable);
        super.onPause();
    }
}
