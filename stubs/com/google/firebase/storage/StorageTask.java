/*
 * isInProgress here means only not complete, whereas Firebase's also answers false while a task is
 * paused.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Firebase Storage's StorageTask: a transfer that reports progress until it completes. */
public class StorageTask<ResultT> extends Task<ResultT> {
    private final List<OnProgressListener<? super ResultT>> progressListeners = new CopyOnWriteArrayList<>();

    StorageTask() {
    }

    public boolean isInProgress() {
        return !isComplete();
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    void reportProgress(ResultT snapshot) {
        for (OnProgressListener<? super ResultT> listener : progressListeners) {
            listener.onProgress(snapshot);
        }
    }
}
