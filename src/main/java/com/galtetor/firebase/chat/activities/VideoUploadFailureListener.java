package com.galtetor.firebase.chat.activities;

import com.google.android.gms.tasks.OnFailureListener;

import androidx.annotation.NonNull;

import com.google.firebase.storage.StorageReference;

import tasks.TaskExecutor;

/**
 * Handles a failed task by creating a thumbnail for the video and uploading it in the background.
 * Implements the {@link OnFailureListener} interface.
 */
public class VideoUploadFailureListener implements OnFailureListener {
    /**
     * These are package-private so VideoThumbnailTask can read them directly.
     */
    final MessageActivity activity;
    final String filePath;
    final StorageReference coverReference;

    /**
     * Constructs a new {@code VideoUploadFailureListener}.
     *
     * @param activity      The {@link MessageActivity} context.
     * @param filePath      The file path of the video.
     * @param coverReference Where the video's cover is stored.
     */
    public VideoUploadFailureListener(MessageActivity activity, String filePath, StorageReference coverReference) {
        this.activity = activity;
        this.filePath = filePath;
        this.coverReference = coverReference;
    }

    /**
     * Starts the background task that creates and uploads the video thumbnail.
     *
     * @param e The exception of the failed task.
     */
    @Override
    public void onFailure(@NonNull Exception e) {
        // Each failure starts a new thumbnail task on a fresh TaskExecutor. The task reads
        // filePath and coverReference from this listener, so they must be set before any failure
        // arrives.
        new TaskExecutor().execute(new VideoThumbnailTask(this));
    }
}
