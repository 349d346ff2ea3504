/*
 * Lock checks for code that must not run while holding a monitor.
 */
package internal;

public final class Locks {
    private Locks() {
    }

    public static void assertNotHeld(Object lock) {
        if (Thread.holdsLock(lock)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " must not hold the lock on " + lock);
        }
    }
}
