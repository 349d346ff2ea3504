/*
 * A phantom reference to an object whose cleanup must run once the object has been collected;
 * ReferenceCleaner creates it and runs the cleanup.
 */
package references;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;

public class TrackedReference extends PhantomReference<Object> {
    final Runnable cleanup;

    TrackedReference(Object referent, ReferenceQueue<Object> queue, Runnable cleanup) {
        super(referent, queue);
        this.cleanup = cleanup;
    }
}
