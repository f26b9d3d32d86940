package androidx.credentials;

/** Stand-in for the credential manager's CredentialManagerCallback: onResult, or onError. */
public interface CredentialManagerCallback<R, E> {
    void onResult(R result);

    void onError(E e);
}
