package appcheck.interop;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckTokenResult;

import androidx.annotation.NonNull;

/** Interface for getting App Check tokens. */
public interface AppCheckProvider {

  /** Returns an App Check token asynchronously. */
  @NonNull
  Task<AppCheckTokenResult> getToken(boolean forceRefresh);

  /** Returns a limited-use App Check token asynchronously. */
  @NonNull
  Task<AppCheckTokenResult> getLimitedUseToken();

  /**
   * Registers a listener that is handed each new token result.
   */
  void addListener(@NonNull TokenListener listener);

  /**
   * Unregisters a listener added through addListener.
   */
  void removeListener(@NonNull TokenListener listener);
}
