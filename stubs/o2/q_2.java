package o2;

/** Stand-in for the credential manager's GetCredentialException (renamed): a sign-in request that found no credential. */
public class q_2 extends Exception {
    public q_2(String message) {
        super(message);
    }
}
