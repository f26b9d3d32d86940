package com.google.firebase.storage;

/** Stand-in for Firebase Storage's OnProgressListener: told the state of a running transfer. */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
