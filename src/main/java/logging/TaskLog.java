/*
 * FINE log lines of TaskScheduler about each task run.
 */
package logging;

import java.util.Locale;
import java.util.logging.Level;

import scheduler.ScheduledTask;
import scheduler.TaskScheduler;
import scheduler.WorkQueue;

/**
 * Builds TaskScheduler's FINE log lines, each prefixed with the work queue and task names, and
 * formats durations.
 */
public final class TaskLog {
    private TaskLog() {
    }

    public static void log(ScheduledTask task, WorkQueue queue, String message) {
        TaskScheduler.logger.log(Level.FINE, queue.name + " " + task.name + ": " + message);
    }

    public static String formatDuration(long nanos) {
        // Example: 1_234_567 ns gives "1.235 ms"; Locale.ROOT keeps the decimal point a dot.
        return String.format(Locale.ROOT, "%.3f ms", nanos / 1_000_000.0);
    }
}
