/*
 * Runs scheduled tasks in order on the threads of its executor. Each schedule() hands the executor
 * a worker (a DispatchRunnable of kind 28) that takes ready tasks until none is left; the threads
 * run at background priority (kind 2).
 */
package scheduler;

import app.gamelink.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    /** The threads tasks run on. */
    public static class Backend {
        public final ThreadPoolExecutor executor;

        Backend(int threads) {
            AtomicInteger count = new AtomicInteger();
            executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), work -> {
                Thread thread = new Thread(new DispatchRunnable(2, work), "TaskScheduler-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public final Backend backend;
    private final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();

    public TaskScheduler(int threads) {
        backend = new Backend(threads);
    }

    public synchronized void schedule(ScheduledTask task, WorkQueue queue) {
        task.queue = queue;
        ready.add(task);
        backend.executor.execute(new DispatchRunnable(28, this));
    }

    /** The next ready task, or null when none is left; called holding this scheduler's monitor. */
    public ScheduledTask awaitNextTask() {
        return ready.poll();
    }

    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
        task.work.run();
    }
}
