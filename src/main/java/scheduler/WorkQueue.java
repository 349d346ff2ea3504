/*
 * A named group of scheduled tasks, as shown in TaskScheduler's log.
 */
package scheduler;

public class WorkQueue {
    public final String name;

    public WorkQueue(String name) {
        this.name = name;
    }
}
