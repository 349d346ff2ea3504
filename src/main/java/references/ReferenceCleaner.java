/*
 * Runs the cleanup of each tracked object once it has been collected, on the cleaner's own daemon
 * thread (a DispatchRunnable of kind 3 that waits on referenceQueue).
 */
package references;

import app.gamelink.DispatchRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /** Keeps the references themselves alive until released. */
    private final Set<TrackedReference> tracked = ConcurrentHashMap.newKeySet();

    public ReferenceCleaner() {
        Thread thread = new Thread(new DispatchRunnable(3, this), "ReferenceCleaner");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs cleanup on the cleaner's thread after referent has been collected. */
    public TrackedReference track(Object referent, Runnable cleanup) {
        TrackedReference reference = new TrackedReference(referent, referenceQueue, cleanup);
        tracked.add(reference);
        return reference;
    }

    public void release(TrackedReference reference) {
        tracked.remove(reference);
        reference.cleanup.run();
    }
}
