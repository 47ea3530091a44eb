/*
 * Wraps a task runner, with one shared instance made at class load; the looper argument is not
 * stored.
 */
package app.play;

import concurrent.TaskRunner;

import android.os.Looper;

public final class MainHandler {
    public static final MainHandler mainHandler = new MainHandler(new TaskRunner(27), Looper.getMainLooper());
    public final TaskRunner taskRunner;

    public MainHandler(TaskRunner taskRunner, Looper looper) {
        this.taskRunner = taskRunner;
    }
}
