package appcheck.interop;

import k.o0_2;

/** Listener that handles a new token. */
public interface TokenListener {

  /**
   * Called with the token result that replaced the previous one.
   */
  void onTokenChanged(@o0_2 wj.d_2 tokenResult);
}
