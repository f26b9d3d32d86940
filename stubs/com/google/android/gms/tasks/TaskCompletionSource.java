package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: the producer side of a {@link Task}. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null, false);
    }

    public void setException(Exception e) {
        task.finish(null, e, false);
    }
}
