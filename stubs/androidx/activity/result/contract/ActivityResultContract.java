package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** Stand-in for androidx.activity's ActivityResultContract: the intent to launch and how its result reads. */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
