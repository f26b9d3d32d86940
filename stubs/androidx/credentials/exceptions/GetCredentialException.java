package androidx.credentials.exceptions;

/** Stand-in for the credential manager's GetCredentialException: a sign-in request that found no credential. */
public class GetCredentialException extends Exception {
    /**
     * Concrete with only a message, unlike the library's, which is abstract and carries a type.
     */
    public GetCredentialException(String message) {
        super(message);
    }
}
