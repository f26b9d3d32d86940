package androidx.credentials;

/** Stand-in for the credential manager's ClearCredentialStateRequest. */
public class ClearCredentialStateRequest {
}
