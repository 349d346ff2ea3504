/*
 * Holds a background task: start() runs its work at background priority on an executor (the
 * default kind of DispatchRunnable), then tells its listener on the main looper (kind 24).
 */
package holder;

import android.os.Handler;
import android.os.Looper;

import app.gamelink.DispatchRunnable;

import io.realm.v_2;

import java.util.concurrent.Executor;

public class TaskHolder {
    /** Any kind outside 0 to 28 runs the v_2 target at background priority. */
    private static final int RUN_TASK = -1;

    public final v_2 task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TaskHolder(v_2 task) {
        this.task = task;
    }

    public void start(Executor executor) {
        executor.execute(() -> {
            new DispatchRunnable(RUN_TASK, task).run();
            handler.post(new DispatchRunnable(24, this));
        });
    }
}
