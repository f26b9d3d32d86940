/*
 * Uploads a local file to Firebase Storage under a folder and passes the upload's progress and
 * outcome to a callback supplied by the caller. When the upload completes, a second asynchronous
 * request fetches the download url, and only that request's result decides between success and
 * failure. So onSuccess arrives only after the file is stored and its url is resolved.
 */
package chat.ui;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

/**
 * Uploads a file to Storage and reports the stages to an {@link UploadCallback}.
 */
public final class FileUploader {

    /**
     * Told of an upload's progress in percent, then of exactly one of success (with the file's
     * download url), failure or cancellation.
     */
    public interface UploadCallback {
        void onProgress(int progress);

        void onSuccess(String url);

        void onFailure(String message);

        void onCancel();
    }

    private FileUploader() {
    }

    /**
     * Stores the file as &lt;folder&gt;/&lt;millis&gt;_&lt;file name&gt;, then asks for its download url.
     */
    public static void uploadFile(String folder, File file, UploadCallback callback) {
        // The millisecond prefix keeps two uploads with the same file name off one path, unless
        // both start in the same millisecond.
        StorageReference reference = FirebaseStorage.getInstance().getReference(folder)
                .child(System.currentTimeMillis() + "_" + file.getName());
        UploadTask upload = reference.putFile(Uri.fromFile(file));
        // Math.max(1, ...) avoids dividing by zero while the total is still 0. For example, 512 of
        // 2048 bytes gives 100 * 512 / 2048 = 25.
        upload.addOnProgressListener(snapshot -> callback.onProgress(
                (int) (100 * snapshot.getBytesTransferred() / Math.max(1, snapshot.getTotalByteCount()))));
        upload.addOnCompleteListener(task -> {
            if (task.isCanceled()) {
                callback.onCancel();
            } else if (!task.isSuccessful()) {
                callback.onFailure(String.valueOf(task.getException()));
            } else {
                reference.getDownloadUrl().addOnCompleteListener(urlTask -> {
                    if (urlTask.isSuccessful()) {
                        callback.onSuccess(urlTask.getResult().toString());
                    } else {
                        callback.onFailure(String.valueOf(urlTask.getException()));
                    }
                });
            }
        });
    }
}
