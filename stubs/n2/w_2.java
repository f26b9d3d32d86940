package n2;

import android.os.Bundle;

/** Stand-in for the credential manager's Credential (renamed): d = getType, c = getData. */
public class w_2 {
    private final String type;
    private final Bundle data;

    public w_2(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String d() {
        return type;
    }

    public Bundle c() {
        return data;
    }
}
