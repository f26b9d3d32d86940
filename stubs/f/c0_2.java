package f;

/**
 * Stand-in for androidx.activity's back-press callback (obfuscated as written by the callers): it
 * handles back while enabled.
 */
public abstract class c0_2 {
    private boolean enabled;

    public c0_2(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public abstract void handleOnBackPressed();
}
