package androidx.credentials;

import android.os.Bundle;

/** Stand-in for the credential manager's CustomCredential: a credential of a provider-defined type. */
public class CustomCredential extends Credential {
    public CustomCredential(String type, Bundle data) {
        super(type, data);
    }
}
