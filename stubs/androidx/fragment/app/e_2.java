/*
 * Stand-in for the fragment animation end step: the container b, the animated view c and the
 * effect d, whose d() marks the transition complete.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public final ViewGroup b;
    public final View c;
    public final Effect d;

    public e_2(ViewGroup container, View view, Effect effect) {
        b = container;
        c = view;
        d = effect;
    }

    /** A running special effect of a fragment operation. */
    public static class Effect {
        public boolean completed;

        public void d() {
            completed = true;
        }
    }
}
