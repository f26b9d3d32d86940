/*
 * An IntentError that also carries an integer code, readable through the public final field or
 * through getCode.
 */
package app.error;

import android.content.Intent;
import androidx.annotation.NonNull;

public class IntentFailure extends IntentError {
	public final int code;
	public IntentFailure(int code, @NonNull String msg, @NonNull Intent intent) {
		super(msg, intent);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
