package androidx.credentials.exceptions;

/** Stand-in for the credential manager's ClearCredentialException; clearing never fails here. */
public class ClearCredentialException extends Exception {
}
