package i;

/** Stand-in for androidx.activity's ActivityResultLauncher (obfuscated as written): b = launch. */
public abstract class h_2<I> {
    public abstract void b(I input);
}
