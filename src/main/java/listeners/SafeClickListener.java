/*
 * Drops taps that come less than MIN_CLICK_INTERVAL milliseconds after the last handled one;
 * subclasses act in onSafeClick.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap arriving within a short time of the last handled one.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap has been handled yet, so the first always passes; after one handled at
        // 5000 ms, a tap at 5600 is dropped.
        if (lastClickTime > 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
