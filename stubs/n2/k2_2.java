package n2;

/** Stand-in for the credential manager's GetCredentialResponse (renamed): c = getCredential. */
public class k2_2 {
    private final w_2 credential;

    public k2_2(w_2 credential) {
        this.credential = credential;
    }

    public w_2 c() {
        return credential;
    }
}
