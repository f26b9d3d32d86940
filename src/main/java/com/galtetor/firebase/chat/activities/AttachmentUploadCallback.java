package com.galtetor.firebase.chat.activities;

import com.galtetor.firebase.chat.activities.models.Attachment;
import com.galtetor.firebase.chat.activities.models.AttachmentTypes;

import java.io.File;

import chat.ui.AppUtils;
import chat.ui.FileUploader;
import chat.ui.ProgressDialogs;

/**
 * Callback implementation for handling the upload of attachments.
 * This class implements {@link FileUploader.UploadCallback} to manage
 * the various stages of a file upload process.
 */
public class AttachmentUploadCallback implements FileUploader.UploadCallback {

    final MessageActivity activity;
    final Attachment attachment;
    final int attachmentType;
    final File file;
    final String fileName;

    /**
     * Constructs an AttachmentUploadCallback to handle the upload of attachments.
     *
     * @param activity       The {@link MessageActivity} context in which this callback is used.
     * @param attachment     The {@link Attachment} object that may be uploaded or updated.
     * @param attachmentType The type of attachment being uploaded.
     * @param file           The file being uploaded.
     * @param fileName       The name of the file being uploaded.
     * @param mediaFile      The media file to be handled during the upload.
     */
    public AttachmentUploadCallback(MessageActivity activity, Attachment attachment, int attachmentType,
                                    File file, String fileName, File mediaFile) {
        this.activity = activity;
        this.attachment = attachment;
        this.attachmentType = attachmentType;
        this.file = file;
        this.fileName = fileName;
        this.mediaFile = mediaFile;
    }

    /**
     * Declared after the constructor but still final and assigned there.
     */
    final File mediaFile;

    @Override
    public void onCancel() {
        ProgressDialogs.dismissProgress();
    }

    @Override
    public void onProgress(int progress) {
        try {
            // Any exception from updating the progress text is dropped, so a failed UI update
            // never interrupts the upload callbacks.
            ProgressDialogs.updateProgressText("Uploading " + progress + "%...");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSuccess(String url) {
        Attachment atc = null;
        try {
            atc = attachment;
            // A null attachment gets a fresh Attachment so the url and size can still be recorded.
            if (atc == null) atc = new Attachment();
            // An image skips name, file name and duration; only url and byte count are set for it.
            if (this.attachmentType != AttachmentTypes.IMAGE) {
                atc.setName(file.getName());
                atc.setFileName(fileName);
                try {
                    // A duration failure is logged on its own, so url and byte count are still
                    // set.
                    atc.setDuration(AppUtils.getMediaDuration(activity.activity, this.mediaFile));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
            atc.setUrl(url);
            // The size comes from mediaFile, not file. For example, a 2,048,000-byte mediaFile
            // records 2048000.
            atc.setBytesCount(this.mediaFile.length());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // The message is sent even if a metadata step above threw; the url is passed separately as
        // well.
        MessageActivity.sendMessage(activity, AttachmentTypes.getTypeName(attachmentType), url, atc);
        ProgressDialogs.dismissProgress();
        try {
            // The cache is cleared only after sending, and a failure here is only logged.
            AppUtils.deleteFolder(AppUtils.getCacheFolder(activity.activity));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onFailure(String message) {
        ProgressDialogs.dismissProgress();
    }

}
