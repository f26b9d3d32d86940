/*
 * Builds a no-title dialog in code: a white row with a spinner and a text view that setMessage
 * fills. The caller must dismiss it, since back presses and touches outside do not.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small non-cancelable dialog with a spinner and an optional line of text.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24 dp in pixels; for example, density 3 gives 72.
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Only left padding, to space the text from the spinner.
        messageView.setPadding(pad, 0, 0, 0);
        messageView.setTextColor(Color.BLACK);
        layout.addView(messageView);
        setContentView(layout);
        if (getWindow() != null) {
            // A clear window background leaves only the white layout visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The text stays empty until this is called.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
