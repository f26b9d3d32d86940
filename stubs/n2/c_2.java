package n2;

/** Stand-in for the credential manager's ClearCredentialStateRequest (renamed). */
public class c_2 {
}
