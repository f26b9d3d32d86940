package n2;

/** Stand-in for the credential manager's CredentialManagerCallback (renamed): onResult, or a = onError. */
public interface z_2<R, E> {
    void onResult(R result);

    void a(E e);
}
