package n2;

import android.os.Bundle;

/** Stand-in for the credential manager's CustomCredential (renamed): a credential of a provider-defined type. */
public class b2_2 extends w_2 {
    public b2_2(String type, Bundle data) {
        super(type, data);
    }
}
