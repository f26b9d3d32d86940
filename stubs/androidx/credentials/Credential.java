package androidx.credentials;

import android.os.Bundle;

/** Stand-in for the credential manager's Credential: its type and data. */
public class Credential {
    private final String type;
    private final Bundle data;

    public Credential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
