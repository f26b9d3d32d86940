package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task: a result that completes once, with a value, an exception or a
 * cancellation, and calls its listeners on the main looper (those added after completion too).
 */
public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new IllegalStateException("Task was canceled");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        whenComplete(() -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        return this;
    }

    /** Runs the continuation on the main looper when this task completes; the returned task follows the task it gives. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        whenComplete(() -> {
            Task<TContinuationResult> next;
            try {
                next = continuation.then(this);
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            if (next == null) {
                source.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            next.whenComplete(() -> {
                if (next.isCanceled()) {
                    source.getTask().finish(null, null, true);
                } else if (next.getException() != null) {
                    source.setException(next.getException());
                } else {
                    source.setResult(next.result);
                }
            });
        });
        return source.getTask();
    }

    /** Completes this task once; later calls are ignored. Returns whether this call completed it. */
    protected boolean finish(TResult value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            mainHandler.post(r);
        }
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        mainHandler.post(r);
    }
}
