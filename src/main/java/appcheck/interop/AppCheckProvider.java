package appcheck.interop;

import com.google.android.gms.tasks.Task;

import k.o0_2;

/** Interface for getting App Check tokens. */
public interface AppCheckProvider {

  /** Returns an App Check token asynchronously. */
  @o0_2
  Task<wj.d_2> getToken(boolean forceRefresh);

  /** Returns a limited-use App Check token asynchronously. */
  @o0_2
  Task<wj.d_2> getLimitedUseToken();

  /**
   * Registers a listener that is handed each new token result.
   */
  void addListener(@o0_2 TokenListener listener);

  /**
   * Unregisters a listener added through addListener.
   */
  void removeListener(@o0_2 TokenListener listener);
}
