package appcheck.interop;

import androidx.annotation.NonNull;

import com.google.firebase.appcheck.AppCheckTokenResult;

/** Listener that handles a new token. */
public interface TokenListener {

  /**
   * Called with the token result that replaced the previous one.
   */
  void onTokenChanged(@NonNull AppCheckTokenResult tokenResult);
}
