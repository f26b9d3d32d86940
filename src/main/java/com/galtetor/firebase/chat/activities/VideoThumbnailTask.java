/*
 * Builds a thumbnail from the video at the listener's filePath, uploads it as a JPEG to the
 * listener's coverReference, then hands the video to MessageActivity.uploadFile. The attachment
 * passed along carries the cover's download URL in its data only when both the cover upload and
 * the URL lookup succeed. If no thumbnail can be made or either step fails, null is passed
 * instead. Each of these three outcomes dismisses the progress dialog and deletes the cache
 * folder.
 */
package com.galtetor.firebase.chat.activities;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.galtetor.firebase.chat.activities.models.Attachment;
import com.galtetor.firebase.chat.activities.models.AttachmentTypes;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import tasks.BackgroundTask;

import chat.ui.AppUtils;
import chat.ui.ProgressDialogs;

public class VideoThumbnailTask extends BackgroundTask<Object> {

    private final VideoUploadFailureListener listener;

    public VideoThumbnailTask(VideoUploadFailureListener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        // MINI_KIND asks for a small thumbnail. createVideoThumbnail returns null when it cannot
        // make one, and onPostExecute treats that as having no cover.
        return ThumbnailUtils.createVideoThumbnail(this.listener.filePath, MediaStore.Video.Thumbnails.MINI_KIND);
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap thumbnail = (Bitmap) result;
        if (thumbnail != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting, and the whole compressed image is held in
            // memory as a byte array for putBytes.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] thumbnailData = baos.toByteArray();
            StorageReference coverReference = listener.coverReference;
            UploadTask uploadCoverTask = coverReference.putBytes(thumbnailData);
            // Rethrowing the upload's exception makes downloadUrlTask fail, so control goes to
            // onUploadFailed instead of requesting a URL.
            Task<Uri> downloadUrlTask = uploadCoverTask.continueWithTask(task -> {
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    throw exception;
                }

                // Continue with the task to get the download URL
                return coverReference.getDownloadUrl();
            });

            downloadUrlTask.addOnSuccessListener(coverUri -> onUploadComplete(listener.filePath, downloadUrlTask)).addOnFailureListener(
                    e -> onUploadFailed(listener.filePath, e));
        } else {
            ProgressDialogs.dismissProgress();
            MessageActivity.uploadFile(listener.activity, listener.filePath, AttachmentTypes.VIDEO, null);
            AppUtils.deleteFolder(AppUtils.getCacheFolder(listener.activity.activity));
        }
    }

    /**
     * Called from the success listener, so the task holds a result here; its URI string becomes
     * the attachment's data.
     */
    private void onUploadComplete(String filePath, Task<Uri> task) {
        ProgressDialogs.dismissProgress();
        if (task.isSuccessful()) {
            Uri uri = task.getResult();
            Attachment attachment = new Attachment();
            attachment.setData(uri.toString());
            MessageActivity.uploadFile(listener.activity, filePath, AttachmentTypes.VIDEO, attachment);
        } else {
            MessageActivity.uploadFile(listener.activity, filePath, AttachmentTypes.VIDEO, null);
        }
        AppUtils.deleteFolder(AppUtils.getCacheFolder(listener.activity.activity));
    }

    private void onUploadFailed(String filePath, Exception e) {
        ProgressDialogs.dismissProgress();
        MessageActivity.uploadFile(listener.activity, filePath, AttachmentTypes.VIDEO, null);
        AppUtils.deleteFolder(AppUtils.getCacheFolder(listener.activity.activity));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
