/*
 * Base for work given to TaskExecutor: override call() for the work and onPostExecute for its
 * result, and onPreExecute only if needed.
 */
package tasks;

import java.util.concurrent.Callable;

/**
 * Work run by {@link TaskExecutor}: {@link #onPreExecute()} and {@link #onPostExecute(Object)} on
 * the main thread, {@link #call()} on a background thread.
 */
public abstract class BackgroundTask<T> implements Callable<T> {

    public void onPreExecute() {
    }

    public abstract void onPostExecute(T result);
}
