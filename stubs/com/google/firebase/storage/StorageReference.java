package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Firebase Storage's StorageReference: a path in the bucket folder. */
public class StorageReference {
    final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder out = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                out.append(out.length() == 0 ? "" : "/").append(part);
            }
        }
        return new StorageReference(storage, out.toString());
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    File file() {
        return path.isEmpty() ? storage.root : new File(storage.root, path);
    }

    /** Uploads the content the URI points at (a file: or content: URI). */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, () -> storage.app.getContentResolver().openInputStream(uri));
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes));
    }

    /** A file: URL of the stored object; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        File file = file();
        // Real download URLs are https links served by the bucket, not local file URIs.
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new StorageException("Object does not exist at location."));
    }

    /** The objects (items) and the folders (prefixes) directly under this path, by name. */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] files = file().listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                (f.isDirectory() ? prefixes : items).add(child(f.getName()));
            }
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    interface Source {
        InputStream open() throws Exception;
    }
}
