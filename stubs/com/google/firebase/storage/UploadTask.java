/*
 * Uploads here go to the local file from ref.file(), not to a server, and the whole source is read
 * on the caller's thread, unlike Firebase, which reads and sends in the background.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for Firebase Storage's UploadTask: the content is read at once, then written into the
 * object's file chunk by chunk on the main looper, each chunk reported to the progress listeners, and
 * the task completes after the last one.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;

    UploadTask(StorageReference ref, StorageReference.Source source) {
        Handler main = new Handler(Looper.getMainLooper());
        byte[] data;
        try (InputStream in = source.open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (Exception e) {
            main.post(() -> finish(null, new StorageException("The file could not be read.", e)));
            return;
        }
        File file = ref.file();
        int offset = 0;
        do {
            int start = offset;
            int end = Math.min(data.length, start + CHUNK);
            main.post(() -> writeChunk(file, data, start, end));
            offset = end;
        } while (offset < data.length);
    }

    private void writeChunk(File file, byte[] data, int start, int end) {
        if (isComplete()) {
            return;
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file, start > 0)) {
                out.write(data, start, end - start);
            }
        } catch (Exception e) {
            finish(null, new StorageException("The file could not be stored.", e));
            return;
        }
        TaskSnapshot snapshot = new TaskSnapshot(end, data.length);
        reportProgress(snapshot);
        if (end == data.length) {
            finish(snapshot, null);
        }
    }

    /** Stand-in for UploadTask.TaskSnapshot: how much of an upload is done. */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
