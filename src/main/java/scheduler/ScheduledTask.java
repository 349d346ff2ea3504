/*
 * A piece of work for TaskScheduler; queue is set when it is scheduled.
 */
package scheduler;

public class ScheduledTask {
    public final String name;
    final Runnable work;
    public WorkQueue queue;

    public ScheduledTask(String name, Runnable work) {
        this.name = name;
        this.work = work;
    }
}
