package com.google.android.gms.tasks;

/** Stand-in for Play services' Tasks: tasks that are complete from the start. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.finish(result, null);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        task.finish(null, e);
        return task;
    }
}
