package androidx.credentials;

/** Stand-in for the credential manager's GetCredentialResponse. */
public class GetCredentialResponse {
    private final Credential credential;

    public GetCredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
