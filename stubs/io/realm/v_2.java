/*
 * Stand-in for Realm's background task: run() does the task's work, and q is the listener that
 * is told the task is done (q.b()).
 */
package io.realm;

public class v_2 implements Runnable {
    /** Told once the task is done. */
    public interface Listener {
        void b();
    }

    public final Listener q;
    private final Runnable work;

    public v_2(Runnable work, Listener q) {
        this.work = work;
        this.q = q;
    }

    @Override
    public void run() {
        work.run();
    }
}
