/*
 * Stand-in for the data binding base class: binds the root view d. c marks a posted rebind, e marks
 * bindings being executed; G and F are the generated binding's "has pending bindings" and
 * "execute bindings". j collects dropped listener references, k is the shared listener that
 * rebinds a root once it is attached again.
 */
package androidx.databinding;

import android.view.View;

import app.gamelink.DispatchRunnable;

import java.lang.ref.ReferenceQueue;

import listeners.ReattachListener;

public abstract class d_2 {
    public static final ReferenceQueue<Object> j = new ReferenceQueue<>();
    public static final ReattachListener k = new ReattachListener();
    public boolean c;
    public final View d;
    public boolean e;
    private final DispatchRunnable rebind = new DispatchRunnable(14, this);

    protected d_2(View root) {
        d = root;
        root.setTag(this);
    }

    /** Asks for the bindings to be executed again: posts the rebind once on the root view. */
    public void K() {
        synchronized (rebind) {
            if (c) {
                return;
            }
            c = true;
        }
        d.post(rebind);
    }

    public abstract boolean G();

    public abstract void F();
}
