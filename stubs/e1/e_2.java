package e1;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for androidx.core's ActivityOptionsCompat (obfuscated as written): d = makeCustomAnimation, n = toBundle. */
public class e_2 {
    private final ActivityOptions options;

    private e_2(ActivityOptions options) {
        this.options = options;
    }

    public static e_2 d(Context context, int enterResId, int exitResId) {
        return new e_2(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
    }

    public Bundle n() {
        return options.toBundle();
    }
}
