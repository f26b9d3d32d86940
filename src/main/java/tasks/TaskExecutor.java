/*
 * One static cached thread pool is shared by every TaskExecutor, while each instance posts to the
 * main looper through its own Handler.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chat.ui.AppUtils;

/**
 * Runs a {@link BackgroundTask} off the main thread and hands its result back on the main thread.
 * A task whose work throws gets a null result.
 */
public class TaskExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public <T> void execute(BackgroundTask<T> task) {
        // onPreExecute runs in a posted message even when execute is called on the main thread,
        // and the work is submitted only after it returns.
        handler.post(() -> {
            task.onPreExecute();
            executor.execute(() -> {
                T result = null;
                try {
                    result = task.call();
                } catch (Exception e) {
                    AppUtils.logError(e);
                }
                final T value = result;
                handler.post(() -> task.onPostExecute(value));
            });
        });
    }
}
