package androidx.activity.result;

/** Stand-in for androidx.activity's ActivityResultLauncher. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
