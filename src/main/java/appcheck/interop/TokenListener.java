package appcheck.interop;

import androidx.annotation.NonNull;

/** Listener that handles a new token. */
public interface TokenListener {

  /**
   * Called with the token result that replaced the previous one.
   */
  void onTokenChanged(@NonNull wj.d_2 tokenResult);
}
