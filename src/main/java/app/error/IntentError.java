/*
 * An Exception that carries, besides its message, an Intent that code catching it reads back
 * through getIntent.
 */
package app.error;

import android.content.Intent;

/**
 * A failure that comes with the Intent which lets the user resolve it.
 */
public class IntentError extends Exception {
    private final Intent intent;

    public IntentError(String msg, Intent intent) {
        super(msg);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
