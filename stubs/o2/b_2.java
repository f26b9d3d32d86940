package o2;

/** Stand-in for the credential manager's ClearCredentialException (renamed); clearing never fails here. */
public class b_2 extends Exception {
}
