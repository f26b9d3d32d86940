package com.google.firebase.storage;

/** Stand-in for Firebase Storage's StorageException: a failed storage operation. */
public class StorageException extends Exception {
    /**
     * Carries no error code, unlike the real class, which has getErrorCode.
     */
    StorageException(String message) {
        super(message);
    }

    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
